/*
 * Marks a document's "status" field as "vendorConfirmed" through the versioned workflow-status
 * flow of its base class. It then sends a VPO acknowledgement when the logged-in user's external
 * domain master type is "Vendor". updateDocument writes the same "status" field that
 * getStatusFieldID reports. postprocess runs the base postprocessing before it looks up the domain
 * type, so the send comes after it and is skipped if the base step throws.
 */
package com.core.cbx.action;

import com.core.cbx.action.actionContext.VendorConfirmedStatus;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.domain.externalAccess.ExternalAccessModel;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.vpo.workerAction.VpoGenVpoAckSendDocWorkerAction;

import org.apache.commons.lang.StringUtils;

/**
 * 供应商确认状态更改Action。
 * 状态更改成功后，如当前域为Vendor，则发送VpoAck。
 * 
 */
public class VendorConfirmedStatusAction<T extends VendorConfirmedStatus> extends
        AbstractMarkWorkflowStatusWithVersionAction<T> {
    private static final CNTLogger LOGGER = LogFactory.getLogger(VendorConfirmedStatusAction.class);

    /**
     * 将状态置为 Vendor Confirmed。
     * 
     * @param doc
     * @exception ActionException
     */
    protected void updateDocument(final DynamicEntity doc) throws ActionException {
        // A null document is skipped without error, so nothing is written for it.
        if (doc != null) {
            doc.putValue("status", "vendorConfirmed");
        }
    }

    @Override
    protected String getStatusFieldID() {
        return "status";
    }

    @Override
    protected void postprocess(final T actionContext) throws ActionException {
        super.postprocess(actionContext);
        DynamicEntity vpo = actionContext.getDoc();

        // *如果是Vendor, 在成功的更改状态后，应触发发送doc的动作。
        String externalDomainMasterType = reciveExternalDomainMasterType();
        // StringUtils.equals is null-safe, so a null or empty type skips the send instead of
        // failing.
        if (StringUtils.equals(externalDomainMasterType, "Vendor")) {
            LOGGER.debug("Current domain is the Vpo recipient.");
            VpoGenVpoAckSendDocWorkerAction sendVpoAckWorker = new VpoGenVpoAckSendDocWorkerAction(vpo);
            LOGGER.debug("Start to send Vpo doc with status 'Vendor Confirmed', id is: " + vpo.getId());
            sendVpoAckWorker.execute();
            LOGGER.debug("Vpo send doc successful!");
        }
    }

    private String reciveExternalDomainMasterType() throws ActionException {
        String externalDomainMasterType = "";
        try {
            externalDomainMasterType = ExternalAccessModel.getExternalDomainMasterType(
                    AuthenticationUtil.getUserCurrentDomainId(), AuthenticationUtil.getUserWorkingDomainId());
        } catch (DataException e) {
            // Wraps the DataException in an ActionException with code "110069" and keeps the
            // original exception as the cause.
            throw new ActionException("110069", e);

        }
        return externalDomainMasterType;

    }

}
