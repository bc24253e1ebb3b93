/*
 * Versioned update context for cancelling a received VPO acknowledgement. It defines two string
 * keys and the return codes used for the cancel outcome.
 */
package com.core.cbx.action.actionContext;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * VPO Acknowledgement RECEIVED Cancel ActionContext。
 * 
 */
public class VpoAckCancelDoc extends UpdateDocWithVersion {

    public static final String KEY_RETURN_CODE = "RETURN_CODE";

    public static final String KEY_DOC_ENTITY = "docEntity";

    public static final String CODE_SUCCESS = "0";

    public static final String CODE_FAIL_LOCK = "1";

    /**
     * Codes skip "3"; ChangeAcceptedStatus and ChangeRejectedStatus use "3" for a VPO lock
     * failure.
     */
    public static final String CODE_NOT_LATEST_REVISION = "2";

    public static final String CODE_FAIL_RELATED_ENTITY_NOT_CANCELED = "4";

    public VpoAckCancelDoc(final DynamicEntity entity) {
        super(entity);
    }

}
