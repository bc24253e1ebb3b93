/*
 * When a vendor PO acknowledgement's changes are accepted, this action marks the ack
 * "changeAccepted" and pushes its values onto the VPO it references. preprocess loads the full
 * VPO, locks it, and copies the ack's shipments, shipment details and their cs and color rows onto
 * the VPO rows they point at. It then sets the VPO to "vendorConfirmed", recalculates its header
 * fields, saves it, and unlocks it. Each copy is one InheritanceTask run through
 * doInheritanceTask. That method may first fill the task's entities from the database in
 * initEntitiesForTask, then calls DataInheritanceModel.transform.
 */
package com.core.cbx.vpoack.action;

import com.core.cbx.action.AbstractMarkWorkflowStatusWithVersionAction;
import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.action.actionContext.ChangeAcceptedStatus;
import com.core.cbx.action.actionContext.UpdateDocWithVersion;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.action.workerAction.LoadDocWorkerAction;
import com.core.cbx.action.workerAction.NewDocWorkerAction;
import com.core.cbx.action.workerAction.OrderHeaderFieldUpdateWorkerAction;
import com.core.cbx.action.workerAction.SaveDocWorkerAction;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.inheritance.DataInheritanceModel;
import com.core.cbx.security.AuthenticationUtil;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class ChangeAcceptedStatusAction extends AbstractMarkWorkflowStatusWithVersionAction<UpdateDocWithVersion>
{

	/**
	 * Stamps the ack's own status; a null entity is left alone rather than failing.
	 */
	protected void updateDocument(DynamicEntity entity) throws ActionException
	{
		if (null != entity)
		{
			entity.put("status", "changeAccepted");
		}
	}

	/**
	 * Returns "status", the same key updateDocument writes.
	 */
	@Override
	protected String getStatusFieldID()
	{
		return "status";
	}

	/**
	 * Shipments are copied before shipment details; the same VPO entity is changed in place and
	 * returned.
	 */
	protected DynamicEntity inheritanceToDest(DynamicEntity srcEntity, DynamicEntity desEntity) throws ActionException
	{

		processVpoAckShipToVpoShip(srcEntity, desEntity);
		processShipDtlsInheritance(srcEntity, desEntity);

		return desEntity;
	}

	/**
	 * Each ack shipment names its target VPO shipment in "vpoShipId", matched against each VPO
	 * shipment's getId(). Example: an ack shipment with vpoShipId "S1" and a shipmentDate, against
	 * VPO shipments S1 and S2, gives one task, for S1. Without a shipmentDate the ack shipment is
	 * skipped. Nothing runs if either collection is null or empty.
	 */
	private void processVpoAckShipToVpoShip(DynamicEntity srcEntity, DynamicEntity desEntity) throws ActionException
	{
		Collection<DynamicEntity> vpoAckShips = srcEntity.getEntityCollection("vpoAckShips");
		Collection<DynamicEntity> vpoShips = desEntity.getEntityCollection("vpoShip");

		if (!CollectionUtils.isEmpty(vpoAckShips) && !CollectionUtils.isEmpty(vpoShips))
		{
			for (DynamicEntity vpoAckShip : vpoAckShips)
			{
				String vpoAckShipIdentify = vpoAckShip.getString("vpoShipId");
				DateTime shipmentDate = vpoAckShip.getDateTime("shipmentDate");

				for (DynamicEntity vpoShip : vpoShips)
				{
					String vpoShipIdentify = vpoShip.getId();
					if (null != shipmentDate)
					{
						if (StringUtils.equals(vpoShipIdentify, vpoAckShipIdentify))
						{
							InheritanceTask task = new InheritanceTask("vpoAckShipToVpoShip", vpoAckShip, vpoShip, true);
							doInheritanceTask(task);
						}
					}
				}

			}
		}

	}

	/**
	 * Details match "vpoShipDtlId" to the VPO detail id, and only ack details with a non-null
	 * "qty" are copied. Each matched pair then has its cs and color rows copied through
	 * processShipDtlCsInheritance.
	 */
	private void processShipDtlsInheritance(DynamicEntity srcEntity, DynamicEntity desEntity) throws ActionException
	{
		Collection<DynamicEntity> vpoAckShipDtls = srcEntity.getEntityCollection("vpoAckShipDtls");
		Collection<DynamicEntity> vpoShipDtls = desEntity.getEntityCollection("vpoShipDtl");

		if (!CollectionUtils.isEmpty(vpoShipDtls) && !CollectionUtils.isEmpty(vpoAckShipDtls))
		{
			for (DynamicEntity vpoAckShipDtl : vpoAckShipDtls)
			{
				String vpoAckShipDtlIdentify = vpoAckShipDtl.getString("vpoShipDtlId");
				Long proposedQty = vpoAckShipDtl.getLong("qty");

				for (DynamicEntity vpoShipDtl : vpoShipDtls)
				{
					String vpoShipDtlIdentify = vpoShipDtl.getId();
					if (StringUtils.equals(vpoShipDtlIdentify, vpoAckShipDtlIdentify) && null != proposedQty)
					{
						InheritanceTask task = new InheritanceTask("vpoAckShipDtlToVpoShipDtl", vpoAckShipDtl, vpoShipDtl, true);
						doInheritanceTask(task);
						processShipDtlCsInheritance(vpoAckShipDtl, vpoShipDtl);
					}
				}
			}
		}
	}

	/**
	 * Cs rows match on "vpoShipDtlCsId" and color rows on "vpoShipDtlColorId". Each of the two
	 * blocks is skipped on its own when either side's collection is empty. Unlike shipments and
	 * details, these rows have no date or quantity guard.
	 */
	private void processShipDtlCsInheritance(DynamicEntity vpoAckShipDtl, DynamicEntity vpoShipDtl) throws ActionException
	{
		if (null != vpoAckShipDtl && null != vpoShipDtl)
		{
			Collection<DynamicEntity> vpoAckShipDtlCss = vpoAckShipDtl.getEntityCollection("vpoAckShipDtlCss");
			Collection<DynamicEntity> vpoShipDtlCss = vpoShipDtl.getEntityCollection("vpoShipDtlCs");

			if (!CollectionUtils.isEmpty(vpoAckShipDtlCss) && !CollectionUtils.isEmpty(vpoShipDtlCss))
			{
				for (DynamicEntity vpoAckShipDtlCs : vpoAckShipDtlCss)
				{
					String vpoAckShipDtlCsIdentify = vpoAckShipDtlCs.getString("vpoShipDtlCsId");
					for (DynamicEntity vpoShipDtlCs : vpoShipDtlCss)
					{
						String vpoShipDtlIdentify = vpoShipDtlCs.getId();
						if (StringUtils.equals(vpoShipDtlIdentify, vpoAckShipDtlCsIdentify))
						{
							InheritanceTask task = new InheritanceTask("vpoAckShipDtlCsToVpoShipDtlCs", vpoAckShipDtlCs, vpoShipDtlCs, true);
							doInheritanceTask(task);
						}
					}
				}
			}

			Collection<DynamicEntity> vpoAckShipDtlColors = vpoAckShipDtl.getEntityCollection("vpoAckShipDtlColors");
			Collection<DynamicEntity> vpoShipDtlColors = vpoShipDtl.getEntityCollection("vpoShipDtlColor");

			if (!CollectionUtils.isEmpty(vpoAckShipDtlColors) && !CollectionUtils.isEmpty(vpoShipDtlColors))
			{
				for (DynamicEntity vpoAckShipDtlColor : vpoAckShipDtlColors)
				{
					String vpoAckShipDtlColorId = vpoAckShipDtlColor.getString("vpoShipDtlColorId");
					for (DynamicEntity vpoShipDtlColor : vpoShipDtlColors)
					{
						String vpoShipDtlColorId = vpoShipDtlColor.getId();
						if (StringUtils.equals(vpoAckShipDtlColorId, vpoShipDtlColorId))
						{
							InheritanceTask task = new InheritanceTask("shipDtlColorChangeAccepted", vpoAckShipDtlColor, vpoShipDtlColor, true);
							doInheritanceTask(task);
						}
					}
				}
			}
		}
	}

	/**
	 * The base class preprocess runs first; the VPO work below runs only after it returns.
	 */
	@Override
	protected void preprocess(UpdateDocWithVersion actionContext) throws ActionException
	{
		super.preprocess(actionContext);

		DynamicEntity vpoAckEntity = actionContext.getDoc();
		// The ack holds only a reference to the VPO, so the full document is loaded before child
		// collections are read.
		DynamicEntity vpoEntity = loadFullVpo(vpoAckEntity.getEntity("vpo"));
		DynamicEntity changeAcceptedVpo = null;
		boolean vpoLocked = false;

		try
		{
			// If the lock cannot be taken, RETURN_CODE "3" is returned with the ack unchanged and
			// isValidated cleared. The finally block unlocks only a lock taken here.
			if (!lockDoc(vpoEntity))
			{
				actionContext.setResult("docEntity", vpoAckEntity);
				actionContext.setResult("RETURN_CODE", ChangeAcceptedStatus.CODE_FAIL_TO_LOCK_VPO);
				isValidated = false;
				return;
			}
			// Set only after a successful lock, so the finally block never unlocks a lock this
			// call did not take.
			vpoLocked = true;

			changeAcceptedVpo = inheritanceToDest(vpoAckEntity, vpoEntity);
			// Status and version change after inheritance, so they apply to the entity that
			// already holds the ack's values.
			BusinessUtil.updateEntityStatusAndVersion(changeAcceptedVpo, "vendorConfirmed");

			Map<String, String> params = OrderCalculationHelper.initVpoParameters();
			OrderHeaderFieldUpdateWorkerAction header = new OrderHeaderFieldUpdateWorkerAction(changeAcceptedVpo, params);
			header.execute();

			SaveDocWorkerAction saveChangeAcceptedVpo = new SaveDocWorkerAction(changeAcceptedVpo);
			saveChangeAcceptedVpo.execute();
		}
		catch (Exception e)
		{
			// Every exception, including ActionException, is wrapped here; the finally block still
			// releases the lock.
			throw new ActionException(null, "Exception in preprocess.", e);
		}
		finally
		{
			if (vpoLocked)
			{
				unlockDoc(vpoEntity);
			}
		}
	}

	/**
	 * Runs LoadDocWorkerAction on the reference and returns the entity it loaded.
	 */
	private DynamicEntity loadFullVpo(DynamicEntity vpo) throws ActionException
	{
		LoadDocWorkerAction action = new LoadDocWorkerAction(vpo);
		action.execute();
		return action.getEntity();
	}

	/**
	 * A transform result that is a new entity goes through NewDocWorkerAction, and the task keeps
	 * that worker's doc. An existing entity is stored as it is. A DataException becomes an
	 * ActionException carrying its id.
	 */
	private void doInheritanceTask(InheritanceTask task) throws ActionException
	{
		// prepare the source and destination entities for inheritance
		initEntitiesForTask(task);

		try
		{
			DynamicEntity resultEnt = DataInheritanceModel.transform(task.getSrcEntityList(), task.getInheritanceActionId(), AuthenticationUtil.getUser(),
					task.getDestinationEntity(), task.isModifyDestination());

			// set back the result
			logger.info("Successfully transformed: " + task);
			if (resultEnt.isNewEntity())
			{
				NewDocWorkerAction newDocWorkerAction = new NewDocWorkerAction(resultEnt);
				newDocWorkerAction.execute();
				task.setResultEntity(newDocWorkerAction.getDoc());
			}
			else
			{
				task.setResultEntity(resultEnt);
			}

		}
		catch (DataException e)
		{
			throw new ActionException(e.getId(), "Cannot finish the inheritance task." + task);
		}

	}

	/**
	 * Source entities are queried only when the task has source ids and an entity name. A version
	 * above 0 adds that version to the Criterion. If the number found differs from the number
	 * asked for, an exception is thrown; for example, 3 ids with 2 rows found fails. The
	 * destination is queried by id only when none is set yet, and the first match is used. An
	 * empty result throws.
	 */
	private void initEntitiesForTask(InheritanceTask task) throws ActionException
	{
		try
		{
			// init source entities
			if (CollectionUtils.isNotEmpty(task.getSrcEntityIds()) && StringUtils.isNotEmpty(task.getSrcEntityName()))
			{
				logger.debug("Initate source entities....");
				Criterion sourceCriterion = null;
				if (task.getSrcEntityVersion() > 0)
				{
					sourceCriterion = new Criterion(task.getSrcEntityName(), task.getSrcEntityVersion());
				}
				else
				{
					sourceCriterion = new Criterion(task.getSrcEntityName());
				}

				sourceCriterion.addRestriction(Restriction.in("id", task.getSrcEntityIds().toArray()));
				List<DynamicEntity> sourceItems = DynamicEntityModel.findEntities(sourceCriterion, true);

				if (sourceItems.size() != task.getSrcEntityIds().size())
				{
					throw new ActionException("Some source entity cannot be found from DB: " + task.getSrcEntityIds());
				}

				task.setSrcEntityList(sourceItems);
			}

			// init destination entities
			if (StringUtils.isNotEmpty(task.getDestEntityId()) && StringUtils.isNotEmpty(task.getDestEntityName()))
			{
				logger.debug("Initate destination entities....");
				if (task.getDestinationEntity() == null)
				{
					Criterion criterion = null;
					if (task.getDestEntityVersion() > 0)
					{
						criterion = new Criterion(task.getDestEntityName(), task.getDestEntityVersion());
					}
					else
					{
						criterion = new Criterion(task.getDestEntityName());
					}
					criterion.addRestriction(Restriction.eq("id", task.getDestEntityId()));

					List<DynamicEntity> destEnts = DynamicEntityModel.findEntities(criterion, true);

					if (CollectionUtils.isEmpty(destEnts))
					{
						throw new ActionException("Cannot found destination entity with id: " + task.getDestEntityId());
					}
					task.setDestinationEntity(destEnts.iterator().next());
				}
				else
				{
					logger.warn("Inheritance initiate warning", "Destination entity is already set.");
				}
			}

		}
		catch (DataException e)
		{
			throw new ActionException("Cannot found source entity from DB.", e);
		}
	}

}
