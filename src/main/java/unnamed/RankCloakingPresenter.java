package unnamed;

/**
 * Finds hosts for the rank cloaking search: found as 10081, none as 10082, a failed call 10083.
 */
public class RankCloakingPresenter {

    private final ComponentManager manager;

    public RankCloakingPresenter(ComponentManager manager) {
        this.manager = manager;
    }

    public void search(String query, int page) {
        UserListPresenter.load(manager, UserListPresenter.KIND_SEARCH, query, page, 10081, 10082, 10083);
    }
}
