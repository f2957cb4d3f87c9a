package unnamed;

/**
 * What a popup's owner does when the user touches outside the popup.
 */
public interface PopupAction {

    void onOutsideTouch();
}
