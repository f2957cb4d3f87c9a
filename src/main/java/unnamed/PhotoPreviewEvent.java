package unnamed;

/**
 * The photo preview is to go on to the next photo.
 */
public class PhotoPreviewEvent {
}
