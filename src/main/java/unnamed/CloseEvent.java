package unnamed;

/**
 * Closes the album's photo grid: a photo from it has been cropped and saved.
 */
public class CloseEvent {
}
