/*
 * Callback contract that takes any number of arguments and returns one result object.
 */
package unnamed;

public interface ResultHandler {
    Object handle(Object... objects);
}
