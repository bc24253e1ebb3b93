/*
 * When an acknowledgement's change is rejected, the ack is marked "changeRejected" in
 * updateDocument. The VPO it references is locked, set to "vendorRejected" with its version
 * updated, saved, and unlocked. The VPO used is the reference taken from the ack; it is not
 * reloaded before saving.
 */
package com.core.cbx.vpoack.action;

import com.core.cbx.action.AbstractMarkWorkflowStatusWithVersionAction;
import com.core.cbx.action.actionContext.ChangeRejectedStatus;
import com.core.cbx.action.actionContext.UpdateDocWithVersion;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.action.workerAction.SaveDocWorkerAction;
import com.core.cbx.data.entity.DynamicEntity;

public class ChangeRejectedStatusAction extends AbstractMarkWorkflowStatusWithVersionAction<UpdateDocWithVersion>
{

	/**
	 * A null entity is ignored; otherwise "status" becomes "changeRejected".
	 */
	protected void updateDocument(DynamicEntity entity) throws ActionException
	{
		if (null != entity)
		{
			entity.put("status", "changeRejected");
		}
	}

	@Override
	protected String getStatusFieldID()
	{
		return "status";
	}

	@Override
	protected void preprocess(UpdateDocWithVersion actionContext) throws ActionException
	{

		super.preprocess(actionContext);

		DynamicEntity vpoAck = actionContext.getDoc();
		DynamicEntity vpo = vpoAck.getEntity("vpo");
		boolean vpoLocked = false;

		try
		{

			// If the lock fails, RETURN_CODE "3" is returned without saving. The finally block
			// unlocks only a lock taken here.
			if (!lockDoc(vpo))
			{
				actionContext.setResult("docEntity", vpoAck);
				actionContext.setResult("RETURN_CODE", ChangeRejectedStatus.CODE_FAIL_TO_LOCK_VPO);
				isValidated = false;
				return;
			}
			// Marks that this call owns the lock, so only then does finally release it.
			vpoLocked = true;

			BusinessUtil.updateEntityStatusAndVersion(vpo, "vendorRejected");
			SaveDocWorkerAction saveVendorConfirmedVpo = new SaveDocWorkerAction(vpo);
			saveVendorConfirmedVpo.execute();
		}
		catch (ActionException e)
		{
			// Only ActionException is caught and rewrapped; the lock is still released in finally.
			throw new ActionException(null, "Exception in process.", e);
		}
		finally
		{
			if (vpoLocked)
			{
				unlockDoc(vpo);
			}
		}
	}

}
