package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.model.mall.WithdrawStatusModel;

import java.util.List;

/**
 * A page of the user's U-coin records, with the U-coins the user has.
 */
public class IncomeListModel extends ResponseBaseModel {

    final long ucoin;
    final int page;
    final List<WithdrawStatusModel> records;

    IncomeListModel(long ucoin, int page, List<WithdrawStatusModel> records) {
        this.ucoin = ucoin;
        this.page = page;
        this.records = records;
    }
}
