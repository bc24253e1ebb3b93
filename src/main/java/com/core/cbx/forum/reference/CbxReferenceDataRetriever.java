package com.core.cbx.forum.reference;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.forum.ui.DefaultForumRelatedRetriever;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.util.CbxUiUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Looks the referable documents up in the store: for each module the user can open (as
 * {@link DefaultForumRelatedRetriever} lists them, an entry per module carrying the module's
 * main entity name and its "module" code), the stored documents of that entity whose reference
 * number contains the query. A row's referenceObject is the module's label (else the entity name).
 */
public class CbxReferenceDataRetriever implements ReferenceDataRetriever {

	private static final String REFERENCE_ENTITY = "ForumReference";

	@Override
	public List<DynamicEntity> retrieve(String module, String query) {
		List<DynamicEntity> result = new ArrayList<DynamicEntity>();
		try {
			for (DynamicEntity accessObject : new DefaultForumRelatedRetriever().retrieve(null)) {
				String objectModule = accessObject.getString("module");
				if (module != null && !StringUtils.equals(module, objectModule)) {
					continue;
				}
				List<DynamicEntity> docs = DynamicEntityModel.findEntities(new Criterion(accessObject.getEntityName()), Boolean.FALSE);
				if (docs == null) {
					continue;
				}
				for (DynamicEntity doc : docs) {
					if (doc.isDeletedEntity() || StringUtils.isNotBlank(query)
							&& !StringUtils.containsIgnoreCase(doc.getReference(), query.trim())) {
						continue;
					}
					result.add(toReference(doc, objectModule));
				}
			}
		} catch (DataException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		return result;
	}

	private DynamicEntity toReference(DynamicEntity doc, String module) throws DataException {
		DynamicEntity ref = DynamicEntityModel.createDynamicEntity(REFERENCE_ENTITY);
		ref.put("referenceId", doc.getId());
		ref.put("referenceVersion", doc.getEntityVersion());
		ref.put("referenceModule", module);
		ref.put("referenceNo", doc.getReference());
		String label = CbxUiUtils.getLabel("lbl." + module);
		ref.put("referenceObject", StringUtils.isEmpty(label) || label.startsWith("lbl.") ? doc.getEntityName() : label);
		return ref;
	}
}
