/*
 * Builds a VpoAck from a Vpo through the vpoProposeChangeVpoAck inheritance and sets the ack's
 * status from the Vpo's workflow status. It then saves the ack under a document lock, sends it,
 * and records the send on the Vpo. The execute method drives that sequence, while autoGenVpoAck,
 * saveDocForCurrentDomain and the lock helpers wrap the platform's document worker actions, run
 * one after another.
 */
package com.core.cbx.vpo.workerAction;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.DocReadMarkWorkerAction;
import com.core.cbx.action.workerAction.LoadDocWorkerAction;
import com.core.cbx.action.workerAction.LockDocWorkerAction;
import com.core.cbx.action.workerAction.NewDocWorkerAction;
import com.core.cbx.action.workerAction.SaveDocWorkerAction;
import com.core.cbx.action.workerAction.SendDocStatusUpdateWorkerAction;
import com.core.cbx.action.workerAction.SendDocumentWorkerAction;
import com.core.cbx.action.workerAction.UnlockDocWorkerAction;
import com.core.cbx.action.workerAction.WorkerAction;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.inheritance.DataInheritanceModel;
import com.core.cbx.security.AuthenticationUtil;

import org.apache.commons.lang.StringUtils;

public class VpoGenVpoAckSendDocWorkerAction implements WorkerAction {
	private static final CNTLogger logger = LogFactory
			.getLogger(VpoGenVpoAckSendDocWorkerAction.class);

	private final DynamicEntity doc;

	public VpoGenVpoAckSendDocWorkerAction(DynamicEntity doc) {
		this.doc = doc;
	}

	@Override
	public void execute() throws ActionException {
		// autogenerate VpoAck
	    DynamicEntity vpoAck = autoGenVpoAck(doc);
		// assign vpoWorkFlow.status to vpoAck status
		String vpoWorkFlowStatus = doc.getString("status");
		// When the transform yields no VpoAck, nothing is saved, sent or updated.
		if (vpoAck != null) {
			// vendorConfirmed maps to poAccepted and vendorRejected maps to poRejected; any other
			// workflow status keeps the status set by the transform.
			if (StringUtils.equals(vpoWorkFlowStatus,
					"vendorConfirmed")) {
				vpoAck.put("status", "poAccepted");
			} else if (StringUtils.equals(vpoWorkFlowStatus,
					"vendorRejected")) {
				vpoAck.put("status", "poRejected");
			}
			vpoAck.put("editingStatus", "confirmed");
			// The saved and reloaded copy replaces the local reference, so the send below uses the
			// stored document.
			vpoAck = saveDocForCurrentDomain(vpoAck);
			// send VpoAck
        	SendDocumentWorkerAction sendDocumentWorker = new SendDocumentWorkerAction(vpoAck);
    		sendDocumentWorker.execute();
    		// update the send status of the vpo
    		SendDocStatusUpdateWorkerAction vpoSendDocStatusUpdateWorker = new SendDocStatusUpdateWorkerAction(doc, vpoWorkFlowStatus);
    		vpoSendDocStatusUpdateWorker.execute();
		}

	}

	/**
	 * Transforms the Vpo into a VpoAck and, when the result is new, runs the new-document action
	 * on it. A DataException becomes an ActionException carrying its id and the inheritance id.
	 */
	private DynamicEntity autoGenVpoAck(DynamicEntity vpo) throws ActionException{
		DynamicEntity resultEnt = null;
		try
		{
			resultEnt = DataInheritanceModel.transform(vpo, getInheritanceId(), AuthenticationUtil.getUser());
			logger.info("Successfully transformed: " + this.getInheritanceId());


			if (resultEnt.isNewEntity())
			{
				NewDocWorkerAction newDocWorkerAction = new NewDocWorkerAction(resultEnt);
				newDocWorkerAction.execute();
			}
		}
		catch (DataException e)
		{
			throw new ActionException(e.getId(), "Cannot finish the inheritance: " + this.getInheritanceId());
		}
		return resultEnt;
		
	}
	/**
	 * Locks the ack, saves it, reloads the saved entity and marks it read, then returns the
	 * reloaded entity. A failed lock throws code 010003 before anything is saved. Once the lock is
	 * taken, the finally block unlocks even if save, load or read marking fails.
	 */
	private DynamicEntity saveDocForCurrentDomain(DynamicEntity vpoAck)
    		throws ActionException
	{
	
		DynamicEntity loadedEntity = null;
		if (!this.lockDoc(vpoAck)) {
			throw new ActionException("010003", "The VpoAck " + vpoAck.getId() + " is locked by another user");
		}
	
		try
		{
			SaveDocWorkerAction saveDocWorkerAction = new SaveDocWorkerAction(vpoAck);
			saveDocWorkerAction.execute();
	
			DynamicEntity savedEntity = saveDocWorkerAction.getEntity();
			LoadDocWorkerAction loadDocWorkerAction = new LoadDocWorkerAction(savedEntity);
			loadDocWorkerAction.execute();
	
			loadedEntity = loadDocWorkerAction.getEntity();
			DocReadMarkWorkerAction docReadMarkWorkerAction = new DocReadMarkWorkerAction(loadedEntity);
			docReadMarkWorkerAction.execute();
		}
		finally
		{
			this.unlockDoc(vpoAck);
		}
	
		return loadedEntity;
	}
	
	private String getInheritanceId()
	{
		return "vpoProposeChangeVpoAck";
	}
	
	public DynamicEntity getDoc() {
		return doc;
	}

	private boolean lockDoc(DynamicEntity doc) throws ActionException
    {
    	LockDocWorkerAction lockWorker = new LockDocWorkerAction(doc);
    	lockWorker.execute();
    	// The lock action reports through its result, not an exception, whether the lock was
    	// taken.
    	return lockWorker.isResult();
    }
    
    private void unlockDoc(DynamicEntity doc)throws ActionException
    {
    	UnlockDocWorkerAction unlockWorker = new UnlockDocWorkerAction(doc);
    	unlockWorker.execute();
    }
}
