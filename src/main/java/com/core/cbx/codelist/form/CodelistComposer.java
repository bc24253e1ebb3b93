/*
 * Form composer for a codelist book whose grid columns come from data. Before binding, it loads
 * the book's data list type and sorts the type's items by lineNo. It then appends a column to the
 * "codelists" grid for each enabled item, skipping Codelist and HclGroup field types.
 * loadDataListType is public and static, so it needs no composer instance. The other overrides
 * only delegate to the superclass.
 */
package com.core.cbx.codelist.form;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.util.CbxUiUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Label;

public class CodelistComposer extends BaseFormComposer {
	
	public static final String FIELD_TYPE_CODELIST = "Codelist";
	public static final String FIELD_TYPE_HCLGROUP = "HclGroup";
	
	private static final String GRID_ID_CODELIST = "codelists";

	private static final long serialVersionUID = 8583243809750165969L;
	
	@SuppressWarnings("unchecked")
	@Override
	protected void beforeDataBinding() {
		super.beforeDataBinding();
		DynamicEntity dataListType = loadDataListType(((DynamicEntity)datasource).getString("typeId"));
		if(dataListType != null) {
			Collection<DynamicEntity> items = dataListType.getEntityCollection("dataListTypeItems");
	
			Grid grid = (Grid) view.getFellowIfAny(GRID_ID_CODELIST);
			
			Columns cols = grid.getColumns();
			
			if ( CollectionUtils.isNotEmpty(items)) {
				// Sorts the entity's own item collection in place, ascending by lineNo. For
				// example, lineNo 3 against 1 gives 2, which is positive, so 3 sorts after 1.
				Collections.sort ((List<DynamicEntity>)items, new Comparator<DynamicEntity>() {
					public int compare(DynamicEntity arg0, DynamicEntity arg1) {
						Long result = arg0.getLong("lineNo")-arg1.getLong("lineNo");
						return result.intValue();
					}
				});
			}
			
			for( DynamicEntity item : items ) {
				if(item.getBoolean("enabled")) {
					String type = item.getString("fieldType");
					// The comparison ignores case, so "codelist" or "HCLGROUP" are skipped as
					// well.
					if(!FIELD_TYPE_CODELIST.equalsIgnoreCase(type)
							&&!FIELD_TYPE_HCLGROUP.equalsIgnoreCase(type)) {
						BaseColumn col = new BaseColumn();
						col.setId(item.getString("fieldId"));
						col.setType(type);
						// The column's id, type and mandatory flag all come from the item, so each
						// grid column follows its field definition.
						col.setMandatory(item.getBoolean("mandatory"));
						String label = item.getString("fieldLabel");
						// Labels starting with "lbl." are treated as keys and resolved through
						// CbxUiUtils. Any other label is shown as it is.
						label = StringUtils.startsWith(label, "lbl.")?CbxUiUtils.getLabel(label):label;
						Label lbl = new Label(label);
						col.appendChild(lbl);
						col.setParent(cols);
					}
				}
			}
		}
	}

	public static DynamicEntity loadDataListType(String dataListTypeId) {
		// Loads version 1 of the type. A failed load is rethrown as UIException "000004", and the
		// result is the "docEntity" value of the load.
		LoadDoc loadDoc = new LoadDoc(dataListTypeId, 1, "dataListType");
		try{
            ActionDispatcher.execute(loadDoc);
        }
        catch(ActionException e){
            throw new UIException("000004", e);
        }
        return (DynamicEntity)loadDoc.getResultValue("docEntity");
	}
	
	@Override
	public void afterDataBinding() {
		super.afterDataBinding();
	}

	@Override
	public void initDataSource() {
		super.initDataSource();
	}

	@Override
	public void initDropdownStores() {
		super.initDropdownStores();
	}
}
