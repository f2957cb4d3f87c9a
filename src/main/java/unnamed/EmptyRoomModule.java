/*
 * Room module whose hooks all do nothing; setVisible only defers to the base class, so it behaves
 * like BaseRoomModule with empty handlers for state, message, count and index changes.
 */
package unnamed;

import android.view.View;

public class EmptyRoomModule extends BaseRoomModule {

    public EmptyRoomModule(ComponentManager manager) {
        super(manager);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    public void onStateChanged(boolean active) {

    }

    public void onMessage(RoomEvent msg) {

    }

    public void onCountChanged(int value) {

    }

    public void onIndexChanged(int value) {

    }


    @Override
    public void initViews(View v) {

    }
}
