/*
 * Sets lot numbers on a customer invoice's custInvItem rows by passing that collection to
 * BusinessUtil.setLotNo, keyed on each row's itemId reference and written to its lotNo field.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;
import com.core.cbx.common.logging.LogFactory;

public class CustInvSelectItemPostProcessor extends AbstractDMRProcessor {

	public static final CNTLogger LOG = LogFactory.getLogger(CustInvSelectItemPostProcessor.class);

	@Override
	public void processUpdate(DynamicEntity custInv) throws Exception {
		BusinessUtil.setLotNo(custInv.getEntityCollection("custInvItem"), "itemId", "lotNo");
	}

}
