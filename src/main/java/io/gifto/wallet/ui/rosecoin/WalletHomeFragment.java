/*
 * Shows the user's wallets and acts on them. load fetches the user's wallet info, stores the user
 * through AuthHelper and fills the balance list. When there are no wallets, it shows the create
 * button in place of the tip row. The create button opens the wallet-creation screen on the back
 * stack. The tip button passes the typed receiver to a confirm popup, and a sent tip shows a
 * message and reloads. A tap on a balance comes back through handle and shows the wallet's address
 * as a QR code in a dialog.
 */
package io.gifto.wallet.ui.rosecoin;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.gifto.wallet.ui.base.BaseFragment;
import io.gifto.wallet.ui.dialogs.BitmapDialogFragment;
import io.gifto.wallet.ui.manager.FragmentType;

import unnamed.ApiError;
import unnamed.AppResources.Id;
import unnamed.AppResources.Layout;
import unnamed.AppResources.Strings;
import unnamed.AuthHelper;
import unnamed.FragmentNavigator;
import unnamed.WalletCallback;
import unnamed.ResultHandler;
import unnamed.TransferSummary;
import unnamed.WalletUserInfo;
import unnamed.Wallet;
import unnamed.WalletApi;
import unnamed.WalletBalanceAdapter;
import unnamed.WalletDetailRequest;

/**
 * The wallet's home tab: the RoseCoin balance (a tap shows the wallet's address as a QR code),
 * creating the wallet when there is none, and tipping a user named by their account.
 */
public class WalletHomeFragment extends BaseFragment implements View.OnClickListener, ResultHandler {

    /**
     * The adapter starts with no wallets and receives them when a load succeeds.
     */
    private final WalletBalanceAdapter adapter = new WalletBalanceAdapter(null);
    private RecyclerView balances;
    private View createButton;
    private View tipRow;
    private EditText receiverInput;

    @Override
    public FragmentType getFragmentType() {
        return FragmentType.WALLET_HOME;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Layout.fragment_home_wallet, container, false);
    }

    @Override
    protected void onViewCreated(View view) {
        balances = view.findViewById(Id.wallet_balances);
        createButton = view.findViewById(Id.btn_create_wallet);
        tipRow = view.findViewById(Id.tip_row);
        receiverInput = view.findViewById(Id.et_receiver);
        view.findViewById(Id.btn_tip_user).setOnClickListener(this);
    }

    @Override
    protected void setupViews() {
        balances.setLayoutManager(new LinearLayoutManager(getContext()));
        balances.setAdapter(adapter);
        adapter.setListener(this);
        createButton.setOnClickListener(this);
        load();
    }

    private void load() {
        WalletApi.fetchUserInfo(new WalletDetailRequest(), new WalletCallback<WalletUserInfo>() {
            @Override
            public void onSuccess(String code, WalletUserInfo user) {
                AuthHelper.setUser(user);
                // The user is stored even after the fragment has left its activity; only the view
                // updates wait for isAdded.
                if (isAdded()) {
                    adapter.setWallets(user.getWallets());
                    // With zero wallets the create button shows and the tip row hides; with one or
                    // more it is the reverse.
                    createButton.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    tipRow.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(ApiError error) {
                showMessage(error.getMsg());
            }
        });
    }

    private void showMessage(String message) {
        if (isAdded()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // In this class only the create button and the tip button get this listener, so any other
        // view here is the tip button.
        if (view == createButton) {
            ((FragmentNavigator) getActivity()).showFragment(new CreateRoseCoinWalletFragment(), true);
        } else {
            // The receiver is trimmed so spaces typed around the account are not sent.
            WalletApi.showConfirmPopup(getActivity(), receiverInput.getText().toString().trim(), "", new WalletCallback<TransferSummary>() {
                @Override
                public void onSuccess(String code, TransferSummary summary) {
                    showMessage(getString(Strings.tip_sent, summary.getAmount()));
                    load();
                }

                @Override
                public void onFailure(ApiError error) {
                    showMessage(error.getMsg());
                }
            });
        }
    }

    /**
     * A tap on the balance card: the wallet's address, as text and as a QR code.
     */
    @Override
    public Object handle(Object... objects) {
        // objects[0] must be the tapped Wallet; the returned null carries no result to the caller.
        String address = ((Wallet) objects[0]).getAddress();
        BitmapDialogFragment.newInstance().setImage(qrCode(address)).setMessage(address).show(getFragmentManager());
        return null;
    }

    private static Bitmap qrCode(String text) {
        try {
            // The matrix and the bitmap are both 240 by 240, so each matrix point maps to exactly
            // one pixel in the loops below.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.RGB_565);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            // An address the writer cannot encode gives a null bitmap, and handle then passes null
            // as the dialog's image.
            return null;
        }
    }
}
