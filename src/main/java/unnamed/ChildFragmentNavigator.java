/*
 * Subtype of FragmentNavigator that adds no methods of its own.
 */
package unnamed;

public interface ChildFragmentNavigator extends FragmentNavigator {
}
