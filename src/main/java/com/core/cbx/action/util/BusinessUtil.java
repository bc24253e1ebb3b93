/*
 * Static helpers shared by UI and back-end code, nearly all working on DynamicEntity fields and
 * child collections. They null-safely turn field values into ids and numbers, and number rows by
 * sequence or by lot within a group. They also look up exchange rates, keep a header image field
 * and its image grid's default row in step, and collect mandatory-field validation errors into an
 * action context. Many helpers treat only rows where isDeletedEntity is false as live, so deleted
 * rows neither count nor get changed.
 */
package com.core.cbx.action.util;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.BaseActionContext;
import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.calculation.CalculationHelper;
import com.core.cbx.common.calculation.CalculationException;
import com.core.cbx.common.calculation.Calculator;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.LookupManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.resource.service.LabelManager;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.CbxAttach;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.BaseRow;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;
import com.core.cbx.ui.zk.cul.grid.SearchViewGrid;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;
import com.core.cbx.validation.entity.ValidationError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;

/**
 * Save the common static methods that used by other classes.
 * Include UI and Backend
 */
public final class BusinessUtil {

	/**
	 * The private constructor keeps the class static-only.
	 */
	private BusinessUtil() {
		
	}
	
	/**
	 * Get a list of DynamicEntity by specified listKey, create a new list if return null.
	 * 
	 * @param entity an object of DynamicEntity
	 * @param listKey a String
	 * @return a Collection of DynamicEntity
	 */
	public static Collection<DynamicEntity> getList(DynamicEntity entity, String listKey) {
		
		// getEntityCollection may return null when the key holds no list. The new list returned
		// then is not put on the entity, so callers that add to it must store it back themselves.
		Collection<DynamicEntity> reList = entity.getEntityCollection(listKey);
		
		if(reList == null) {
			reList = new ArrayList<DynamicEntity>();
		}
		
		return reList;
	}
	
	/**
	 * Whether a colour/size row of the list already points to the colour (rows set by an
	 * earlier OK of a popup, before the document is saved).
	 */
	public static boolean hasCsRowsForColor(Collection<DynamicEntity> csList, String colorIdField, String colorId) {
		// A null colour id or list gives false. Deleted rows still count, and a row matches only
		// when its field equals the String id.
		if (colorId == null || csList == null) {
			return false;
		}
		for (DynamicEntity cs : csList) {
			if (colorId.equals(cs.get(colorIdField))) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Get String stands for ID, if obj is a String return itself, and return "" if null.
	 * 
	 * @param obj
	 * @return a String
	 */
	public static String getSaftIDValue(Object obj) {
		
		// The exact-class test means only a String is returned as is and a DynamicEntity yields
		// its id. Any other type, such as a Long, yields the same empty result as null.
		if(obj == null) {
			return "";
		}
		
		if(obj.getClass() == String.class) {
			return (String)obj;
		} else if(obj instanceof DynamicEntity) {
			return ((DynamicEntity) obj).getId();
		} else {
			return "";
		}
	}
	
	/**
	 * If obj = null, then return new BigDecimal("0")
	 * If obj is String, then parse and return a BigDecimal
	 * If obj is a BigDecimal, return itself.
	 * @param obj param to be calculated
	 * @return not null BigDecimal
	 * @deprecated
	 */
	@Deprecated
	public static BigDecimal getNotNullBigDecimal(Object obj) {
		// The type is picked by canonical class name. A String is parsed, so non-numeric text
		// throws NumberFormatException, and a Long is converted. Any other type is cast, so an
		// Integer or Double throws ClassCastException.
		if (obj == null) {
        	return new BigDecimal(0);
        } else if ("java.lang.String".equals(obj.getClass().getCanonicalName())) {
        	return new BigDecimal((String)obj);
        } else if ("java.lang.Long".equals(obj.getClass().getCanonicalName())) {
        	return new BigDecimal(((Long)obj).longValue());
        } else {
        	return (BigDecimal)obj;
        }
	}
	
	/**
	 * Calculate to two field values
	 * @param obj1 param to be calculated
	 * @param obj2 param to be calculated
	 * @return
	 * @deprecated
	 */
	@Deprecated
	public static long longAdd(Object obj1,Object obj2) {
	
		// Both values are summed as BigDecimal and then truncated, e.g. 1.7 plus "2.6" gives 4.3
		// and then 4.
		BigDecimal b1 = BusinessUtil.getNotNullBigDecimal(obj1);
		BigDecimal b2 = BusinessUtil.getNotNullBigDecimal(obj2);
		
		return b1.add(b2).longValue();
	}

	/**
	 * Calculate to two field values
	 * @param obj1 param to be calculated
	 * @param obj2 param to be calculated
	 * @return
	 * @deprecated
	 */
	@Deprecated
	public static BigDecimal bigDecimalAdd(Object obj1,Object obj2) {
		
		// Null counts as zero, e.g. null plus "2.5" gives 2.5.
		BigDecimal b1 = getNotNullBigDecimal(obj1);
		BigDecimal b2 = getNotNullBigDecimal(obj2);
		
		return b1.add(b2);
	}
	
	/**
	 * Calculate to two field values
	 * @param obj1 param to be calculated
	 * @param obj2 param to be calculated
	 * @return
	 * @deprecated
	 */
	@Deprecated
	public static BigDecimal bigDecimalMultiply(Object obj1,Object obj2) {
		
		// Null counts as zero, so a product with a null operand is 0.
		BigDecimal b1 = getNotNullBigDecimal(obj1);
		BigDecimal b2 = getNotNullBigDecimal(obj2);
		
		return b1.multiply(b2);
	}
	
	/**
	 * Calculate to the next SEQ_NO for the specified entity list
	 * @param entityList
	 * @return next SEQ_NO, start from 1.
	 */
	public static int getMaxSeqNo(Collection<DynamicEntity> entityList,String fieldKey) {
		
		// An empty list or an empty key gives 1. Deleted rows and null values are skipped, and
		// each value is parsed from its toString, so non-integer text throws. E.g. live values 1
		// and 3 plus a deleted 5 give 4.
		if(CollectionUtils.isEmpty(entityList)||StringUtils.isEmpty(fieldKey)){
			return 1;
		}
		int maxSeqNo = 0;
		for(DynamicEntity item:entityList) {
			if(!item.isDeletedEntity()&&item.get(fieldKey)!=null){
				int tempSeqNo = Integer.parseInt(item.get(fieldKey).toString());
				if(tempSeqNo>maxSeqNo){
					maxSeqNo = tempSeqNo;
				}				
			}			
		}
		
		return maxSeqNo+1;
	}
	
	/**
	 * create and return a new list of cloned entities,
	 * keeping the new / deleted state and the modified values of each entity.
	 * 
	 * @param entityList
	 * @return a list of cloned entities.
	 */
	public static Collection<DynamicEntity> clonePseuoList(Collection<DynamicEntity> entityList) {
		
		// The clone is re-marked new or deleted as its source was. Each modified key is then
		// written first with its original value and then with its modified value, so the clone
		// ends holding the modified value. A null list throws.
		Collection<DynamicEntity> cloneList = new ArrayList<DynamicEntity>();
		for(DynamicEntity entity : entityList) {
			DynamicEntity clone = entity.clone();
			if(entity.isNewEntity()) {
				clone.setNewEnity();
			} else if(entity.isDeletedEntity()) {
				clone.setDeletedEntity();
			}
			Map<String, Object> modifiedMap = entity.getModifiedValueMap();
			Map<String, Object> origianlMap = entity.getOriginalValueMap();
			for (Map.Entry<String, Object> en : modifiedMap.entrySet()) { 
				clone.put(en.getKey(), origianlMap.get(en.getKey()));
				clone.put(en.getKey(), en.getValue());
			}
			cloneList.add(clone);
		}
		return cloneList;
	}
	
	/**
	 * Get multi lingual message by labels.
	 * @param labelKey label key
	 * @return
	 * @deprecated
	 */
	@Deprecated
	public static String getMultiLingualMsg(String labelKey){
		// A blank key returns an empty string without calling LabelManager. Otherwise the label is
		// read for the current UI locale.
		String msg = "";
		if(StringUtils.isNotBlank(labelKey)){
			LabelManager labelManager=LabelManager.getInstance();
			String locale = CbxUiUtils.getCurrentLocale();
			msg = labelManager.getLabel(labelKey, locale);
		}
		return msg;
	}

	/**
	 * System Parameter "Customer Invoice Qty by Color/Size" is on or off. 
	 * @return
	 */
	public static String checkSysParamCustInvQtyByColorSize(){
		// The value is read for the user's current domain. A missing or empty value becomes "OFF",
		// and any other value is returned unchanged.
		String domainId = AuthenticationUtil.getUserCurrentDomainId();
        String value = SystemConfigManager.getInstance().getConfigValue("SYS_PARAM_CUSTOMER_INVOICE_QTY_BY_COLORSIZE",domainId);
        if (StringUtils.isEmpty(value)) {
        	value = "OFF";
        }
        return value;
	}

	/**
	 * 
	 * @param entity         like Cfm, Invoice, PackingList...
	 * @param rowList        like detail list(commInvoiceItem), layer list(planningPackingListLayer), colorWayBreakdown list or sizeBreakdownList for qvr.
	 * @param defaultKey     default flag field key, like DEFAULT_FLAG
	 * @return
	 */
	public static boolean checkHasDefaultRow(DynamicEntity entity, List<DynamicEntity> rowList, String defaultKey) {
		// The first pass checks every live row and matches both Boolean true and the text "true".
		// If none matches, the first live row is flagged as default. False comes back only when
		// the list is empty or every row is deleted. E.g. rows [deleted, A, B] with no default end
		// with A flagged and give true.
		boolean hasDefaultRow = false;
		for (DynamicEntity eahRowEntity : rowList) {
			if(eahRowEntity.isDeletedEntity()){
				continue;
			}
			String isDefault = ObjectUtils.toString(eahRowEntity.get(defaultKey));
			if(isDefault.equals("true")){
				hasDefaultRow = true;
			}
		}
		if(!hasDefaultRow){
			for (DynamicEntity eahRowEntity : rowList) {
				if(eahRowEntity.isDeletedEntity()){
					continue;
				}
				eahRowEntity.putValue(defaultKey,true);
				hasDefaultRow = true;
				break;
			}
		}
		return hasDefaultRow;
	}
	
	/**
	 * check and show the popup messageBox.
	 * @param popupWin
	 * @param gridId
	 * @param msgLabelId
	 * @param titleLabelId
	 * @return
	 */
	public static boolean hasSelectedRecords(PopupCustomWin popupWin,String gridId
			, String msgLabelId, String titleLabelId) {
		// A null popup or an empty grid id returns false without showing a message. Empty label
		// ids fall back to the common warning labels.
		if((popupWin == null)||StringUtils.isEmpty(gridId)) {
			return false;		
		}
		
		if(StringUtils.isEmpty(msgLabelId)) {
			msgLabelId = "lbl.message.common.plsChooseRecords";
		}
		if(StringUtils.isEmpty(titleLabelId)) {
			titleLabelId = "lbl.popup.message.warnTitle";
		}
		
		boolean result = true;
		ViewGrid viewGrid = ((ViewGrid) popupWin.getFellowIfAny(gridId));
		SearchViewGrid sv = viewGrid.getSearchGrid();
		
		// checked empty result
		if(sv.getRows() == null) {
			result = false;
		} else {
			result = !CollectionUtils.isEmpty(sv.getSelectedRows());
		}
		
		// The warning box is shown only when nothing is selected.
		if(!result) {
			String msg = CbxUiUtils.getLabel(msgLabelId);
			String title = CbxUiUtils.getLabel(titleLabelId);
			MessageUtil.info(msg, title);
		}
		
		return result;		
	}
	
	/**
	 * length * height * width * 0.000001
	 */
	public static BigDecimal caculateItemCBM(Object ol, Object oh, Object ow) {
		// The product is formed as l*(h*w), then scaled by 0.000001, e.g. 100, 50 and 40 give
		// 200000 and then 0.2. A CalculationException is passed to the UI handler and 0 is
		// returned.
		BigDecimal cbm = BigDecimal.ZERO;
		try {
			Calculator calculator = CalculationHelper.getCalculator();
			cbm = calculator.multiply(calculator.multiply(ol, calculator.multiply(oh, ow)), 0.000001);
		} catch (CalculationException e) {
			UIExceptionHandler.getInstance().handle(e);
		}
		return cbm;
	}
	
	/**
	 * Both label ids are resolved to text before the info box is shown.
	 */
	public static void showMessagePopup(String titleLabelId,String messageLabelId) {
		String msg = CbxUiUtils.getLabel(messageLabelId);
		String title = CbxUiUtils.getLabel(titleLabelId);
		MessageUtil.info(msg, title);
	}
	
	/**
	 * A null name throws UIException. Otherwise a NewDoc action runs, any ActionException is
	 * converted by the UI handler and rethrown, and the entity comes from the "docEntity" result.
	 */
	public static DynamicEntity createNewItem(String entityName){

		if(entityName==null){
			throw new UIException("The Entity name is null!");
		}
		
		NewDoc actionContext=new NewDoc(entityName);
		try {
			ActionDispatcher.execute(actionContext);
		} catch (ActionException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		return (DynamicEntity)actionContext.getResultValue("docEntity");
	}
	
	/**
	 * Only a new entity with an empty id gets a UUID, so repeated calls keep the first id.
	 */
	public static void setUpDocUUID(DynamicEntity doc) {
		if(doc.isNewEntity() && StringUtils.isEmpty(doc.getId())){
			doc.setId(UUIDGenerator.getUUID());
		}
	}
	
	/**
	 * Lot numbers are numbered per group, keyed by the id of keyFieldId. The first pass records
	 * the highest existing lot of each group from live rows. The second pass gives each live row
	 * without a lot the group maximum plus 1, or 1, and updates the map so later rows in the group
	 * keep counting. E.g. group X with 2, 5, null, null gets 6 and 7, and group Y with only null
	 * gets 1. Deleted rows are never numbered.
	 */
	public static void setLotNo(Collection<DynamicEntity> targetEntities, String keyFieldId, String valueFieldId) {
		if(CollectionUtils.isEmpty(targetEntities)){
			return;
		}
		Map<String, Long> lotNoMap = new HashMap<String, Long>();
		Collection<DynamicEntity> entitiesWithoutLotNo = new ArrayList<DynamicEntity>();
		for(DynamicEntity entity:targetEntities){
			if(entity.isDeletedEntity()){
				continue;
			}
			if(entity.get(valueFieldId) == null){
				entitiesWithoutLotNo.add(entity);
				continue;
			}
			String itemId=BusinessUtil.getSaftIDValue(entity.get(keyFieldId));
			Long lotNoInMap = lotNoMap.get(itemId);
			if(lotNoInMap != null){
				lotNoMap.put(itemId, Math.max(lotNoMap.get(itemId), (entity.getLong(valueFieldId))));
			} else {
				lotNoMap.put(itemId, (entity.getLong(valueFieldId)));
			}
		}
		for(DynamicEntity entity:entitiesWithoutLotNo){
			String itemId=BusinessUtil.getSaftIDValue(entity.get(keyFieldId));
			Long lotNoInMap = lotNoMap.get(itemId);
			Long lotNo = 1l;
			if(lotNoInMap != null){
				lotNo = lotNoInMap + 1l;
			}
			entity.putValue(valueFieldId, lotNo);
			lotNoMap.put(itemId, (entity.getLong(valueFieldId)));
		}
	}
	
	/**
	 * The group key is the keyFieldId text of the entity held in toLotEntityField. Rows without
	 * that entity are skipped in both passes, so they never receive a lot.
	 */
	public static void setLotNo(Collection<DynamicEntity> targetEntities, String toLotEntityField, String keyFieldId, String valueFieldId) {
		if(CollectionUtils.isEmpty(targetEntities)){
			return;
		}
		Map<String, Long> lotNoMap = new HashMap<String, Long>();
		Collection<DynamicEntity> entitiesWithoutLotNo = new ArrayList<DynamicEntity>();
		for(DynamicEntity entity:targetEntities){
			if(entity.isDeletedEntity()){
				continue;
			}
			if(entity.get(valueFieldId) == null){
				entitiesWithoutLotNo.add(entity);
				continue;
			}
			DynamicEntity toLotEntity = entity.getEntity(toLotEntityField);
			if(toLotEntity != null) {
				String keyFieldValue = toLotEntity.getString(keyFieldId);
				
				Long lotNoInMap = lotNoMap.get(keyFieldValue);
				if(lotNoInMap != null){
					lotNoMap.put(keyFieldValue, Math.max(lotNoMap.get(keyFieldValue), (entity.getLong(valueFieldId))));
				} else {
					lotNoMap.put(keyFieldValue, (entity.getLong(valueFieldId)));
				}
			}
		}
		for(DynamicEntity entity:entitiesWithoutLotNo){
			DynamicEntity toLotEntity = entity.getEntity(toLotEntityField);
			if(toLotEntity != null) {
				String keyFieldValue = toLotEntity.getString(keyFieldId);
				
				Long lotNoInMap = lotNoMap.get(keyFieldValue);
				Long lotNo = 1l;
				if(lotNoInMap != null){
					lotNo = lotNoInMap + 1l;
				}
				entity.putValue(valueFieldId, lotNo);
				lotNoMap.put(keyFieldValue, (entity.getLong(valueFieldId)));
			}
		}
	}
	
	/**
	 * A null currency gives 0. The first lookup matches both codes and requires both date fields
	 * to equal the given date. Only if it finds nothing does a second lookup match the codes
	 * alone, and it also passes a value of 1.
	 */
	public static BigDecimal getExchangeRate(DynamicEntity fromCcy,DynamicEntity toCcy , DateTime sysdate) throws ActionException{
		if(fromCcy==null||toCcy==null){
			return new BigDecimal(0);
		}
		
		String strOfFromCcy=fromCcy.getString("code");
		String strOfToCcy  =toCcy.getString("code");
		
		Number exRate=null;
		
		try {
			Restriction restriction = Restriction.and(Restriction.eq("custText1", strOfFromCcy),
					Restriction.eq("custText2", strOfToCcy),
					Restriction.eq("custDate1", sysdate),
					Restriction.eq("custDate2", sysdate));
			exRate=LookupManager.lookupNumber("CCY_EXCHANGE_RATE", "custDecimal1", restriction);
			if (exRate == null) {
				Restriction restrictionWithoutDate = Restriction.and(Restriction.eq("custText1", strOfFromCcy),
						Restriction.eq("custText2", strOfToCcy));
				exRate = LookupManager.lookupNumber("CCY_EXCHANGE_RATE",
						"custDecimal1", restrictionWithoutDate, new BigDecimal(1));
			}
		} catch (DataException e) {
			// Data errors are rethrown as an ActionException with a fixed code and message.
			throw new ActionException("010003", "Exception occurred, failed to select the exchange rate.",e);
		}
		return (BigDecimal)exRate;
	}
	
	/**
	 * The four field ids come from the parameter map. The first live row flagged default supplies
	 * the header image, and the loop then stops. If no such row exists, the header field is
	 * cleared.
	 */
	public static void updateHeaderImageByDefaultImageInGrid(DynamicEntity mainEntity, Map<String, Object> imageKeyParameters) {
		String imageFieldIdInHeader = (String) imageKeyParameters.get("headerImageField");
		String imageFieldIdInGrid = (String) imageKeyParameters.get("imageGridField");
		String imageGridId = (String) imageKeyParameters.get("imageGridId");
		String defaultFieldId = (String) imageKeyParameters.get("defaultFieldId");
		Collection<DynamicEntity> imageList = BusinessUtil.getList(mainEntity, imageGridId);
		for(DynamicEntity image:imageList){
			if(image.getBoolean(defaultFieldId, Boolean.FALSE) && !image.isDeletedEntity()){
				// This is a reference comparison, so an equal but distinct object is still
				// written.
				if(image.get(imageFieldIdInGrid)!=mainEntity.get(imageFieldIdInHeader)){
					mainEntity.putValue(imageFieldIdInHeader, image.get(imageFieldIdInGrid));
				}
				return;
			}
		}
		mainEntity.putValue(imageFieldIdInHeader, null);
	}

	/**
	 * Keeps the default row of the image grid in sync with the header image component.
	 * @param context
	 */
	@SuppressWarnings("unchecked")
	public static void updateImageGridDefaultImage(Map<String, Object> context) {
		// Context values are read once and captured by the listener, which is added only when the
		// header image component exists. On each onSetCompValue event, the listener syncs the grid
		// from the header value.
		final Component comp = (Component) context.get("component");
		final String headerImageField = (String) context.get("headerImageField");
		final String imageGridField = (String) context.get("imageGridField");
		final String imageGridId = (String) context.get("imageGridId");
		final String defaultFieldId = (String) context.get("defaultFieldId");
		final Map<String, Object> datasource = (Map<String, Object>) context.get("datasource");
		final Component image = comp.getFellowIfAny(headerImageField);

		if (image != null) {
			((CbxAttach) image).addEventListener("onSetCompValue", new EventListener<Event>() {
				public void onEvent(Event event) throws Exception {
					boolean isAddItem = true;
					DynamicEntity value = ((CbxAttach) image).getValue();
					
					CbxFormGrid imageGrid = (CbxFormGrid) comp.getFellowIfAny(imageGridId);
					// Without the image grid the event is ignored.
					if (imageGrid == null) {
						return;
					}
					if (value != null) {
						// A new header value replaces the image of the first live default row. Only
						// when no live default row exists is a new default row added and everything
						// saved.
						Collection<DynamicEntity> images = (Collection<DynamicEntity>) datasource.get(imageGridId);
						
						if (images != null) {
							for (DynamicEntity imageEntity : images) {
								if (BooleanUtils.isTrue(imageEntity.getBoolean(defaultFieldId)) && !imageEntity.isDeletedEntity()) {
									imageEntity.putValue(imageGridField, value);
									isAddItem = false;
									break;
								}
								
							}
						}
						if (isAddItem) {
							DynamicEntity newItem = imageGrid.addItem();
							newItem.put(defaultFieldId, true);
							newItem.put(imageGridField, value);
							// The composer is read from the component's "$c" attribute.
							GenericComposer composer = (GenericComposer) comp.getAttribute("$c");
							composer.saveAll();
						}
					} else {
						// A cleared header marks every row flagged default as deleted, on both the
						// UI row and its entity.
						for (Component c : imageGrid.getRows().getChildren()) {
							BaseRow r = (BaseRow) c;
							DynamicEntity imageEntity = (DynamicEntity) r.getData();
							if (imageEntity.getBoolean(defaultFieldId)) {
								r.setDeleted(true);
								imageEntity.setDeletedEntity();
							}
						}
					}
				}
			});
		}
	}
	
	/**
	 * Nothing is done for a null entity or an unchanged status. Only a real change bumps the
	 * version, e.g. version 3 with a new status becomes 4, and a repeat call with that same status
	 * leaves it at 4.
	 */
	public static void updateEntityStatusAndVersion(DynamicEntity entity, String status) {
		if (entity == null) {
			return;
		}
		if (!StringUtils.equals(entity.getString("status"), status)) {
			entity.putValue("status", status);
			entity.putValue("version", entity.getVersion() + 1L);
		}
	}
	/**
	 * Nothing is checked for a null or deleted item, or when no type entity is given. Errors
	 * collect in the context's "validationError" result, and a new list is stored there when it is
	 * absent or empty. Each type item that is both enabled and mandatory, where a missing flag
	 * counts as false, adds an error when the item's field is null or blank. The error's
	 * parameters carry the field id, the grid id and the field label.
	 */
	@SuppressWarnings("unchecked")
	public static void validateByDataType(BaseActionContext actionContext
			, DynamicEntity item, String gridId,  DynamicEntity dataListTypeEntity) {
		if(item==null || item.isDeletedEntity() || dataListTypeEntity==null){
			return;
		}
		List<ValidationError> errors = (List<ValidationError>) actionContext.getResultValue("validationError");
		
		if(CollectionUtils.isEmpty(errors)){
			errors=new ArrayList<ValidationError>();
			actionContext.setResult("validationError", errors);
		}
		
		if(CollectionUtils.isNotEmpty(dataListTypeEntity.getEntityCollection("dataListTypeItems"))){
			for(DynamicEntity typeItem:dataListTypeEntity.getEntityCollection("dataListTypeItems")){
				if(typeItem.getBoolean("enabled", Boolean.valueOf(false))&&typeItem.getBoolean("mandatory", Boolean.valueOf(false))){
					String fieldId=typeItem.getString("fieldId");
					if(item.get(fieldId)==null||StringUtils.isBlank(item.getString(fieldId))){
						ValidationError validationError=new ValidationError("08010001");
						validationError.setErrorMessage("Mandatory field is missing");
						validationError.setFieldId(fieldId);
						Map<String,Object> parameters=new HashMap<String,Object>();
						parameters.put("LABEL_FIELD_ID", fieldId);
						parameters.put("GRID_ID", gridId);
						parameters.put("LABEL", typeItem.getString("fieldLabel"));
						validationError.setParameters(parameters);
						errors.add(validationError);
					}
				}
			}
		}
		return;
	}
}
