package unnamed;

/**
 * An anchor's beauty settings: on or off, and six strengths from 0 to 1.
 */
public class BeautyParams {

    public boolean isOpen = true;
    public float redden = 0.3f;
    public float smoothing = 0.5f;
    public float whiten = 0.3f;
    public float slimming = 0.2f;
    public float eyeSize = 0.2f;
    public float noseSize = 0.2f;
}
