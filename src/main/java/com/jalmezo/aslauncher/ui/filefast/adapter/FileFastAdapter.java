/*
 * Adapter whose list of received-file records each row holder reads its record from.
 */
package com.jalmezo.aslauncher.ui.filefast.adapter;

import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.dal.entity.FastUploadFileInfo;

public class FileFastAdapter extends CommonMultiSeizeAdapter<FastUploadFileInfo> {


}
