package unnamed;

/**
 * Result of a wallet call that answers with no data (create, tip, transfer).
 */
public class ApiResult {
}
