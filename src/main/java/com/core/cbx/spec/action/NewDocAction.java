/*
 * After the inherited new-document setup, a new SpecColor or SpecSize child gets the next sequence
 * number among its parent's specColor or specSize rows. The entity name is matched
 * case-insensitively, and other entity names are left untouched.
 */
package com.core.cbx.spec.action;

import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

public class NewDocAction extends com.core.cbx.action.NewDocAction<NewDoc> {

	@Override
	public void process(NewDoc actionContext) throws ActionException {
		super.process(actionContext);
		
		String entityName = actionContext.getEntityName();
		if (StringUtils.equalsIgnoreCase(entityName, "SpecColor")) {
			DynamicEntity doc = actionContext.getDoc();
			DynamicEntity pe = actionContext.getParentEntity();
			Collection<DynamicEntity> colors = pe.getEntityCollection("specColor");
			
			// Rows with no seq are skipped. An absent or empty collection leaves the maximum at 0,
			// so the first row gets 1.
			long maxSeq = 0L;
			if (!CollectionUtils.isEmpty(colors)) {
				for (DynamicEntity color : colors) {
					Long seq = color.getLong("seq");
					if (seq != null && seq > maxSeq) {
						maxSeq = seq.intValue();
					}
				}
			}
			// Example: existing seq values 1, 3 and 2 give a maximum of 3, so the new row gets 4.
			// Gaps in the sequence are not filled.
			doc.put("seq", maxSeq + 1);
		} else if (StringUtils.equalsIgnoreCase(entityName, "SpecSize")) {
			DynamicEntity doc = actionContext.getDoc();
			DynamicEntity pe = actionContext.getParentEntity();
			Collection<DynamicEntity> sizes = pe.getEntityCollection("specSize");
			
			long maxSeq = 0L;
			if (!CollectionUtils.isEmpty(sizes)) {
				for (DynamicEntity size : sizes) {
					Long seq = size.getLong("seq");
					if (seq != null && seq > maxSeq) {
						maxSeq = seq.intValue();
					}
				}
			}
			doc.put("seq", maxSeq + 1);
		}
	}

}
