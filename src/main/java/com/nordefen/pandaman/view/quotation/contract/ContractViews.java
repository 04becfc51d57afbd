/*
 * Holds one marker view type, ContractView, which adds nothing to BaseContract.BaseView.
 */
package com.nordefen.pandaman.view.quotation.contract;

import com.zenvonix.networklib.base.BaseContract;

public interface ContractViews {
   interface ContractView extends BaseContract.BaseView{
   }
}
