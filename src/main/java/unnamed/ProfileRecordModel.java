package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.ProfileRecord;

/**
 * The user's record as the server counts it (ProfileRecord.Response).
 */
public class ProfileRecordModel extends ResponseBaseModel {

    final ProfileRecord.Response record;

    ProfileRecordModel(ProfileRecord.Response record) {
        this.record = record;
        code = record.getCode();
    }
}
