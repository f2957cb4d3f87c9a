package unnamed;

/**
 * Asks the photo screen to take a photo with the camera.
 */
public class CameraEvent {
}
