/*
 * Adds no methods of its own, so it carries only what BasePresenter provides for the empty view
 * contract.
 */
package com.nordefen.pandaman.view.quotation.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.nordefen.pandaman.view.quotation.contract.EmptyContract;

public class PlaceholderPresenter extends BasePresenter<EmptyContract.EmptyView> implements EmptyContract.EmptyPresenter {
}
