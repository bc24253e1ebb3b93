/*
 * Finishes a VPO generated from an MPO by running four steps in a fixed order on its vpoItem rows.
 * The steps build colour-size combination rows, link each row to the source MPO, copy outer-carton
 * measurements from the row's quotation, and refresh lot numbers. The source MPOs come from the
 * data mapping container, so setContainer must be called before processUpdate or putMpoIntoVpoItem
 * fails on a null container.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.inheritance.entity.DataMappingContainer;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.lang.StringUtils;

public class MpoGenVpoPostProcessor extends AbstractDMRProcessor {
	private DataMappingContainer dmContainer;
	
	/**
	 * Carton type code marking the carton whose measurements are copied onto VPO rows.
	 */
	private static final String OUTER_CARTON_TYPE_CODE = "OUTER";

	@Override
	public void processUpdate(DynamicEntity vpoEntity) throws Exception {
		
		addColorSizeForVpoItem(vpoEntity);
		putMpoIntoVpoItem(vpoEntity);
		inheritFromVqCarton(vpoEntity);
		BusinessUtil.setLotNo(vpoEntity.getEntityCollection("vpoItem"),"itemId" , "lotNo");
		
	}

	private void inheritFromVqCarton(DynamicEntity vpo) throws ActionException {
		Collection<DynamicEntity> vpoItems = BusinessUtil.getList(vpo, "vpoItem");
		DynamicEntity fullQuote = null;
		for(DynamicEntity vpoItem: vpoItems){
			DynamicEntity quoteHeader = vpoItem.getEntity("quoteId");
			if(quoteHeader != null) {
				try {
					// The full quotation is loaded by the header's id so that its vqCarton rows
					// are available; a load failure becomes ActionException 010001 naming the
					// quotation number.
					fullQuote = DynamicEntityModel.findUniqueEntityBy("Vq", "id", quoteHeader.getId(), true);
				} catch (DataException e) {
					throw new ActionException("010001", "Can not get the document Quotation:" + quoteHeader.getString("vqNo"), e);
				}
				Collection<DynamicEntity> cartons = BusinessUtil.getList(fullQuote, "vqCarton");
				for(DynamicEntity carton : cartons){
					DynamicEntity cartonType = carton.getEntity("cartonType");
					// Only OUTER cartons are copied, and if a quotation has several, the last one
					// in the list sets the values. Rows without a quotation keep their existing
					// measurements.
					if(StringUtils.equals(cartonType.getString("code"), OUTER_CARTON_TYPE_CODE)){
						vpoItem.putValue("l", carton.getBigDecimal("length"));
						vpoItem.putValue("w", carton.getBigDecimal("widht"));
						vpoItem.putValue("h", carton.getBigDecimal("height"));
						vpoItem.putValue("cbm", carton.getBigDecimal("cartonCbm"));
						vpoItem.putValue("outerCartonCFT", carton.getBigDecimal("cartonCFT"));
						vpoItem.putValue("nw", carton.getBigDecimal("netweight"));
						vpoItem.putValue("gw", carton.getBigDecimal("grossWeight"));
						vpoItem.putValue("weightUOM", carton.getEntity("weightUOM"));
						vpoItem.putValue("dimensionUOM", carton.getEntity("dimensionUOM"));
					}
				}		
			}
		}
	}

	private void putMpoIntoVpoItem(DynamicEntity vpoEntity) {
		Collection<DynamicEntity> vpoItems = vpoEntity.getEntityCollection("vpoItem");
		for(DynamicEntity vpoItem : vpoItems){
			for(DynamicEntity mpo: this.dmContainer.getSourceEntityList()){
				// Each source MPO is written in turn, so every row ends up pointing at the last
				// MPO in the source list.
				vpoItem.putValue("mpoId",  mpo);
			}
		}
	}

	private void addColorSizeForVpoItem(DynamicEntity vpo) {
		Collection<DynamicEntity> vpoItems = BusinessUtil.getList(vpo, "vpoItem");
		for (DynamicEntity vpoItem : vpoItems) {
			Collection<DynamicEntity> vpoItemColors = BusinessUtil.getList(vpoItem, "vpoItemColor");
			Collection<DynamicEntity> vpoItemSizes = BusinessUtil.getList(vpoItem, "vpoItemSize");

			Collection<DynamicEntity> vpoItemCsList = vpoItem.getEntityCollection("vpoItemCs");
			// A missing collection is replaced by a new list, which is stored on the row only if
			// combinations are built.
			if (vpoItemCsList == null) {
				vpoItemCsList = new ArrayList<DynamicEntity>();
			}
			// Combinations are built only when the row has none yet and has both colours and
			// sizes, so existing combination rows are left as they are.
			if ((vpoItemCsList.size() == 0) && (vpoItemColors.size() != 0) && (vpoItemSizes.size() != 0)) {
				if ((vpoItemCsList.size() != 0) || (vpoItemColors.size() <= 0) || (vpoItemSizes.size() <= 0)) {
					continue;
				}
				// Builds the cartesian product: for example, 2 colours and 3 sizes give 6
				// VpoItemCs rows. Each row takes specId and specColorId from the colour and
				// specSizeId from the size.
				for (DynamicEntity vpoItemColor : vpoItemColors) {
					for (DynamicEntity vpoItemSize : vpoItemSizes) {
						DynamicEntity vpoItemCs = new DynamicEntityImp("VpoItemCs", vpo.getEntityVersion());
						vpoItemCs.put("specId", vpoItemColor.get("specId"));
						vpoItemCs.put("specColorId", vpoItemColor.get("specColorId"));
						vpoItemCs.put("specSizeId", vpoItemSize.get("specSizeId"));
						vpoItemCs.put("vpoItemSize", vpoItemSize);
						vpoItemCs.put("vpoItemColor", vpoItemColor);
						vpoItemCs.setNewEnity();

						vpoItemCsList.add(vpoItemCs);
					}
				}
				vpoItem.put("vpoItemCs", vpoItemCsList);
			}
		}
	}

	public DataMappingContainer getContainer() {
		return dmContainer;
	}

	@Override
	public void setContainer(DataMappingContainer container) {
		this.dmContainer = container;
	}


}
