package unnamed;

/**
 * Host of the chat screen.
 */
public class ChatHostActivity extends BaseFragmentActivity {
}
