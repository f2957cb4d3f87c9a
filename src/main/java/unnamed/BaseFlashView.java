package unnamed;

/**
 * A full-screen flash (the welcome video) shown behind a screen.
 */
public abstract class BaseFlashView extends BaseComponent {

    public BaseFlashView(ComponentManager manager) {
        super(manager);
    }
}
