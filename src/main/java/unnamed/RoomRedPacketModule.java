/*
 * Shows a tap-to-grab line for the room's current red packet and a dialog for sending one, both
 * through a GiftPresenter. initViews reveals the send button and loads the room's packets; every
 * result handled here, a send or a grab, triggers another load so the line reflects what is left.
 * The loaded RedPacketDetail is kept in detail, which a tap on the line reads.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.ResultResponse;

/**
 * The live room's red packets: sending one (diamonds split into shares for the room), and
 * grabbing a share of the room's latest one.
 */
public class RoomRedPacketModule extends EmptyRoomModule implements View.OnClickListener, Handler.Callback {

    private static final int MSG_SENT = 10150;
    private final GiftPresenter presenter;
    private TextView line;
    private RedPacketDetail detail;

    public RoomRedPacketModule(ComponentManager manager) {
        super(manager);
        presenter = new GiftPresenter(manager);
    }

    @Override
    public void initViews(View v) {
        line = v.findViewById(R.id.room_red_packet_line);
        line.setOnClickListener(this);
        v.findViewById(R.id.room_red_packet).setVisibility(View.VISIBLE);
        v.findViewById(R.id.room_red_packet).setOnClickListener(this);
        presenter.loadRedPackets(roomUser.getRoomId());
    }

    @Override
    public void onClick(View v) {
        if (v == line) {
            // Grabs the first packet in the list; this relies on the line being visible only when
            // the last load returned a non-empty list.
            presenter.grabRedPacket(roomUser.getRoomId(), detail.getRedPackets().get(0).getRedpacketTransaction());
            return;
        }
        // Any other click, that is the send button, opens the form; the dialog's send button reads
        // both fields at the moment it is tapped.
        final View form = View.inflate(manager.getContext(), R.layout.dialog_red_packet, null);
        new AlertDialog.Builder(manager.getActivity()).setTitle(R.string.room_red_packet).setView(form)
                .setPositiveButton(R.string.live_send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Effective time is passed as 0, and a field left blank or not a number
                        // also becomes 0 through number().
                        send(new RedpacketSplit(number(form, R.id.red_packet_total), number(form, R.id.red_packet_shares), 0));
                    }
                }).show();
    }

    /** The number in the field; 0, which the server refuses, when empty or too big for an int. */
    private static int number(View form, int id) {
        try {
            return Integer.parseInt(((EditText) form.findViewById(id)).getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void send(RedpacketSplit split) {
        presenter.translate(buildRequest(2).toBuilder().setTotalAmount(split.getTotalAmount()).setSplitNum(split.getSplitNum())
                .setEffectiveTime(split.getEffectiveTime()).build(), MSG_SENT);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_SENT) {
            ResultResponse.Code code = ((ResponseBaseModel) msg.obj).getCode();
            // SC_SUCCESS and SC_DIAMOND_NOT_ENOUGH get their own strings; every other code falls
            // back to AccountPresenter.messageFor.
            manager.showToast(code == ResultResponse.Code.SC_SUCCESS ? R.string.red_packet_sent
                    : code == ResultResponse.Code.SC_DIAMOND_NOT_ENOUGH ? R.string.not_enough_diamonds : AccountPresenter.messageFor(code));
            presenter.loadRedPackets(roomUser.getRoomId());
        } else if (msg.what == GiftPresenter.MSG_RED_PACKETS) {
            // Replaced on every MSG_RED_PACKETS reply, so a later grab uses the latest list.
            detail = (RedPacketDetail) msg.obj;
            boolean any = ListUtil.isNotEmpty(detail.getRedPackets());
            line.setVisibility(any ? View.VISIBLE : View.GONE);
            // The text is only rebuilt when there is a packet, since it reads the sender's
            // nickname and the amounts from detail.
            if (any) {
                line.setText(resourceHelper.getString(R.string.red_packet_line, detail.getUserInfo().getNickname(), detail.getLeftAmount(), detail.getSendAmount()));
            }
        } else if (msg.what == GiftPresenter.MSG_GRABBED) {
            RedpacketResponse grab = (RedpacketResponse) msg.obj;
            ResultResponse.Code code = grab.getCode();
            // Success shows the amount grabbed; an already-grabbed or empty packet gets its own
            // string, and any other error the generic message.
            manager.showToast(!grab.isError() ? resourceHelper.getString(R.string.red_packet_got, grab.getRedpacketAmount())
                    : manager.getString(code == ResultResponse.Code.SC_RED_PACKET_GRABBED ? R.string.red_packet_grabbed
                    : code == ResultResponse.Code.SC_RED_PACKET_EMPTY ? R.string.red_packet_empty : AccountPresenter.messageFor(code)));
            presenter.loadRedPackets(roomUser.getRoomId());
        } else {
            // Other message codes are reported as not handled.
            return false;
        }
        return true;
    }
}
