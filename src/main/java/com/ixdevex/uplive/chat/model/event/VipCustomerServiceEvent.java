package com.ixdevex.uplive.chat.model.event;

/**
 * The VIP service users kept in the database have been renewed.
 */
public class VipCustomerServiceEvent {
}
