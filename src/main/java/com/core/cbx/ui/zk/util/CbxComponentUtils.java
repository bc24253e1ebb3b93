package com.core.cbx.ui.zk.util;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zkplus.databind.BindingListModelList;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Label;

public final class CbxComponentUtils {
  
	private CbxComponentUtils(){
		
	}  

	
	/**
	 * This method is used to build columnsMap from the referredColumns.
	 * Currently it always returns an empty map.
     *
	 * @param referredColumns The reference column
	 * @return columnsMap The columnsMap
	 */
	public Map<String, String> buildColumnsMap(Collection<DynamicEntity> referredColumns) {
		return new HashMap<String, String>();
	}	
	
	/**
	 * This method is used to reset the column's label and visible of the grid.
	 * @param grid The grid which need to reset
	 * @param map The map used for reset
	 * @param prefixColumnId  prefixColumnId
	 * @return the columns of the grid
	 */
	public static Object resetGridColumns(BaseGrid grid, Map<String, String> map, String prefixColumnId) {
		Columns columns = grid.getColumns();
		columns.getParent();
		List<Component> gridColumns = columns.getChildren();
		if (CollectionUtils.isNotEmpty(gridColumns)) {
			Set<String> columnIds = map.keySet();
			for (Component gridColumn : gridColumns) {
				String columnId = gridColumn.getId();
				int prefixColumnIdLength = prefixColumnId.length();
				String prefixColumnValue = null;
				if(columnId.length() >=prefixColumnIdLength){
					prefixColumnValue = StringUtils.substring(columnId, 0, prefixColumnIdLength);
				}
				if (StringUtils.equals(prefixColumnId,prefixColumnValue)) {
					if (columnIds.contains(columnId)) {
						String columnLabel = map.get(columnId);
						List<Component> columnChildren = gridColumn.getChildren();
						for (Component c : columnChildren) {
							c.setParent(null);
							break;
						}
						gridColumn.appendChild(new Label(columnLabel));
						gridColumn.setVisible(true);
						continue;
					}
					gridColumn.setVisible(false);
				}
			}
		}
        return gridColumns;
	}

    /**
     * This method is used to clean up the data of the grid.
     *
     * @param grid The grid which need to clean up
     * @param composer The composer of the grid
     */
	public static void cleanUpGridData(BaseGrid grid, GenericComposer composer) {
		// cleanup grid data
		DynamicEntity  entity = (DynamicEntity)composer.getDatasource();
		String collectionKey = grid.getId();
		if("Hcl".equals(entity.getEntityName())){
			collectionKey = "hclNodes";
		}
		Collection<DynamicEntity> entities = entity.getEntityCollection(collectionKey);
		if (entities != null) {
			for (DynamicEntity e : entities) {
				e.setDeletedEntity();
			}
		}
		grid.setModel(new BindingListModelList(new ArrayList<Object>(), true));		
	}
	
	/**
	 * This method is used to remove the non-default columns of the grid.
     *
	 * @param grid The grid which need to remove columns.
	 * @param defaultColumnsId The default columns
	 */
	public static void removeNonDefaultColumns(BaseGrid grid, List<String> defaultColumnsId) {

		Columns columns = grid.getColumns();

		List<Component> gridColumns = columns.getChildren();
		if (CollectionUtils.isNotEmpty(gridColumns)) { 
			Columns newColumns = new Columns();
			for (Component gridColumn : gridColumns) {
				String columnId = gridColumn.getId();

				if (defaultColumnsId.contains(columnId)) {					
					newColumns.appendChild((Component)gridColumn.clone());
				}
			}

			columns.detach();
			grid.appendChild(newColumns);
		}
	}	
	
	/**
	 * This method is used to build the customized columns for the grid.
	 *
	 * @param grid The grid which need to build columns.
	 * @param dataListType The dataListType
	 */
	public static void rebuildCustomizedColumns(BaseGrid grid,DynamicEntity dataListType){
		
		Columns columns = grid.getColumns();

		if (null == dataListType) {
			return;
		}

		Collection<DynamicEntity> dataListTypeItemList = dataListType.getEntityCollection("dataListTypeItems");		
		if (CollectionUtils.isNotEmpty(dataListTypeItemList)) {
			for (DynamicEntity dataListTypeItemEntity : dataListTypeItemList) {
				if (dataListTypeItemEntity.getBoolean("enabled")) {
					BaseColumn column = new BaseColumn();					
					column.setId(dataListTypeItemEntity.getString("fieldId"));
					column.setType(dataListTypeItemEntity.getString("fieldType"));
					column.setMandatory(dataListTypeItemEntity.getBoolean("mandatory"));

					String label = dataListTypeItemEntity.getString("fieldLabel");
					label = StringUtils.startsWith(label, "lbl.") ? CbxUiUtils.getLabel(label) : label;

					Label lbl = new Label(label);
					column.appendChild(lbl);
					if (column.getType().equals("Number")) {
						column.setFormat("0");
						column.setFormaterClass("numberlabel");
					}
					
					columns.appendChild(column);
				}
			}
		}		
	}
	
	public static void markSelectionAsReadOnlyIfItemNotEmpty(BaseFormComposer formComposer,String... fieldIds){
		if(formComposer==null   ||   fieldIds==null){
			return;
		}else{
			for(String fieldID:fieldIds){
				Component selectionBox = formComposer.getView().getFellowIfAny(fieldID);
				if((selectionBox instanceof Selectionbox) && ((Selectionbox)selectionBox).getValues() !=null){
					((Selectionbox)selectionBox).setDisabled(Boolean.TRUE);
				}
			}
		}
	}

}
