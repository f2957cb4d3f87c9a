package unnamed;

/**
 * Closes the album list: a photo from an album has been cropped and saved.
 */
public class FinishEvent {
}
