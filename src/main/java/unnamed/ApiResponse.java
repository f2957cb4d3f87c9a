package unnamed;

/**
 * A server answer carrying data of type T, as ResultCallback receives it.
 */
public class ApiResponse<T> {
}
