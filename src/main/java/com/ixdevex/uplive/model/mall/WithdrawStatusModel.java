package com.ixdevex.uplive.model.mall;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.IncomeList;

/**
 * One U-coin record (an income, a redeem or a withdrawal) with its status, and after a redeem the
 * U-coins left.
 */
public class WithdrawStatusModel extends ResponseBaseModel {

    private String id;
    private String title;
    private long amount;
    private long time;
    private int status;
    private long balance;

    public WithdrawStatusModel(IncomeList.Record record, long balance) {
        id = record.getId();
        title = record.getTitle();
        amount = record.getAmount();
        time = record.getTime();
        status = record.getStatus();
        this.balance = balance;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getAmount() {
        return amount;
    }

    public long getTime() {
        return time;
    }

    /** The string that names the status. */
    public int getStatusName() {
        return status == 1 ? R.string.status_processing : R.string.status_done;
    }

    public long getBalance() {
        return balance;
    }
}
