package unnamed;

/**
 * Body of the transfer call.
 */
public class TransferRequest {
}
