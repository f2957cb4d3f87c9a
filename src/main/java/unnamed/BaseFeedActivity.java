package unnamed;

/**
 * Host of the feed screens.
 */
public class BaseFeedActivity extends BaseFragmentActivity {
}
