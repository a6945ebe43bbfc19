package com.zalsatro.bangbangche.activity.netsales;

import com.zalsatro.bangbangche.activity.dealersales.DealerSalesMsgActivity;

/**
 * The net seller's messages: the same notices screen as the dealer seller's.
 */
public class NetSalesMsgActivity extends DealerSalesMsgActivity {
}
