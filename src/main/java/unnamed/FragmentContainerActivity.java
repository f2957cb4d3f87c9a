package unnamed;

/**
 * Host of a fragment that handles its own back presses.
 */
public class FragmentContainerActivity extends BaseFragmentActivity {
}
