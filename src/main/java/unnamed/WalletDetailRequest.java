package unnamed;

/**
 * Body of the wallet detail call, which answers for the signed-in user.
 */
public class WalletDetailRequest {
}
