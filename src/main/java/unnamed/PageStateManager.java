package unnamed;

/**
 * Which screen is in front, for what is shown over it (pushed messages); none after reset().
 */
public class PageStateManager {

    private static final PageStateManager INSTANCE = new PageStateManager();
    private String page;

    public static PageStateManager getInstance() {
        return INSTANCE;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void reset() {
        page = null;
    }
}
