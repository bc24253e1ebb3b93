/*
 * process walks the chosen popup rows in order. applySpecTmpl asks loadPopupSpecTmplItems for each
 * template's details and turns every detail into a new row on the spec's specRequirement
 * collection. A failed query stops the whole action with code 000001, naming the parent id that
 * was searched.
 */
package com.core.cbx.action;

import com.core.cbx.action.actionContext.PopupApplySpecTmpl;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;

import java.util.Collection;
import java.util.List;

/**
 * For each chosen spec template, adds one SpecRequirement row to the spec for every
 * SpecTemplateDetail whose parentId is that template's id, with the detail's requirement type and
 * description.
 */
public class PopupApplySpecTmplAction extends BaseAction<PopupApplySpecTmpl> implements Transactional {
    @Override
    protected void process( PopupApplySpecTmpl actionContext ) throws ActionException {
        DynamicEntity spec = actionContext.getEntity();
        List<DynamicEntity> popupItemList = actionContext.getPopupEntityList();

        // No check is made against requirements already on the spec, so applying the same template
        // twice duplicates its rows.
        for ( DynamicEntity popupItem : popupItemList ){
            applySpecTmpl( popupItem, spec );
        }
    }

    private void applySpecTmpl( DynamicEntity popupItem,
            DynamicEntity spec) throws ActionException {
        // The rows built here are SpecRequirement entities linked by specId; the template details
        // are only read, never changed.
        Collection<DynamicEntity> specTmplList = BusinessUtil.getList( spec , "specRequirement" );
        List<DynamicEntity> popupSpecTmplList = loadPopupSpecTmplItems( popupItem );

        // A template with no details adds nothing, and the list's order sets the order in which
        // new rows are appended.
        for ( DynamicEntity popupItemDetail : popupSpecTmplList ){
            // The new row takes the spec's entity version.
            DynamicEntity specTmpl = new DynamicEntityImp( "SpecRequirement" , spec.getEntityVersion() );
            specTmpl.put("specId", spec.get("id") );
            specTmpl.put("requirementType", popupItemDetail.get("requirementType") );
            specTmpl.put("description", popupItemDetail.get("description") );

            specTmpl.setNewEnity();
            specTmplList.add( specTmpl );
        }
    }

    private List<DynamicEntity> loadPopupSpecTmplItems( DynamicEntity popupItem ) throws ActionException{
        List<DynamicEntity> specList = null;
        try {
            Criterion criterion;
            criterion = new Criterion( "SpecTemplateDetail" );
            // Only details whose parentId exactly matches this popup row's id are returned, so
            // details of other templates are excluded.
            criterion.addRestriction( Restriction.eq( "parentId", popupItem.getId() ) );
            specList = DynamicEntityModel.findEntities( criterion, false );
        } catch ( DataException e ) {
            throw new ActionException(
                    "000001",
                    "Failed to find the [SpecTemplateDetail] entities by its parentId[" + popupItem.getId() + "]", e );
        }

        return specList;
    }
}
