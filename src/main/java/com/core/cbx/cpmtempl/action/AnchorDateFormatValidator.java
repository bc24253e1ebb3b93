/*
 * Validates the anchor date setting of the current entity, using its applyModule, applyLevel and
 * anchorDateFieldId values. An anchor id of the form class=... must name a CpmExpressionResolver
 * subclass that can be loaded and constructed. Any other id must resolve to a date or timestamp
 * field of the module's entity. On failure, the fixed error id and message are built into the
 * returned error.
 */
package com.core.cbx.cpmtempl.action;

import com.core.cbx.cpm.CpmExpressionResolver;
import com.core.cbx.cpm.DefaultCpmDateResolver;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.def.EntityDefModel;
import com.core.cbx.data.def.entity.FieldDefinition;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.validation.ValidationException;
import com.core.cbx.validation.entity.ValidationError;
import com.core.cbx.validation.validator.AbstractValidator;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class AnchorDateFormatValidator extends AbstractValidator {
    public static final String ERROR_ID = "08010096";
    public static final String ERROR_MESSAGE = "The [Anchor Date] field specified cannot be found. Please check the list of valid fields for the [Apply to] module specified.";
    public static final String CLASS = "class";
	public static final String ENTITY_PREFIX = "entity.";
	public static final String SEPARATOR = ".";

    private static final CNTLogger logger = LogFactory.getLogger(AnchorDateFormatValidator.class);
    /*
     * (non-Javadoc)
     * 
     * @see com.core.cbx.validation.validator.AbstractValidator#getErrorMessage()
     */
    @Override
    protected String getErrorMessage() {
        return ERROR_MESSAGE;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.core.cbx.validation.validator.AbstractValidator#validate()
     */
    @Override
    public ValidationError validate() throws ValidationException {
        // These inherited fields are reset on each call, so an error from a previous run is not
        // returned again.
        validationError = null;
        errorId = ERROR_ID;
        boolean buildError = true;

        String applyModule = currentEntity.getString("applyModule");
        String applyLevel = currentEntity.getString("applyLevel");
        // Anchor Date
        String anchorDateFieldId = currentEntity.getString("anchorDateFieldId");
        
        // Without both values there is nothing to check, so a missing module or anchor field
        // counts as valid.
        if(applyModule == null || anchorDateFieldId == null)
        	return null;

        //Capitalize the first character
        applyModule = applyModule.replaceFirst(applyModule.substring(0, 1), applyModule.substring(0, 1).toUpperCase());

        //if the anchorDateFieldId specified a class name, then validate the class
        if(anchorDateFieldId.contains("=")
                && StringUtils.stripEnd(StringUtils.substringBefore(anchorDateFieldId, "="), null).equals(CLASS)){
		    // The class branch is taken only when the text before the first '=' is exactly class
		    // after trailing whitespace is stripped; for example, 'class = com.x.R' qualifies.
		    buildError = checkClassIfValid(anchorDateFieldId, applyLevel);
		} else {
		     String anchorDateField = anchorDateFieldId;
		     if (!StringUtils.startsWith(anchorDateField, ENTITY_PREFIX)) {
		    	 // For example, applyLevel item and id shipDate become item.shipDate, while
		    	 // entity.shipDate is kept as it is.
		    	 anchorDateField = applyLevel + SEPARATOR + anchorDateField;
		       }
		//if it is not a class name, then check whether the anchor date is valid
		     DefaultCpmDateResolver resolver = new DefaultCpmDateResolver(anchorDateField, applyLevel);

		     // The module name is passed as the entity whose field definitions are searched; the
		     // resolved property still has a leading segment, which the check drops.
		     buildError = checkAnchorDateIfValid(applyModule, applyLevel, resolver.getProperty());
        }
        //Build the error
		if(buildError)
			buildValidationError();
        
        return validationError;
    }

    /**
     * Parses the id as &-separated key=value pairs, so class=com.x.R&foo=bar gives a class entry
     * and a foo entry. It then loads the named class without initialising it and requires a public
     * (String, String) constructor. Any failure while loading or constructing, including a class
     * that is not a CpmExpressionResolver, is logged as a warning and leaves the result true,
     * which means an error is built.
     */
    private boolean checkClassIfValid(String anchorDateFieldId, String applyLevel){
    	boolean buildError = true;
		String[] list = StringUtils.split(anchorDateFieldId, "&");
		Map<String, Object> params = new HashMap<String, Object>();
		for (String item : list) {
		    String[] values = StringUtils.split(item, "=");
		    params.put(values[0].trim(), values[1].trim());
		}
		
		try {
	        Class<? extends CpmExpressionResolver> clazz = Class.forName((String) params.get(CLASS), false,
	                AnchorDateFormatValidator.class.getClassLoader()).asSubclass(CpmExpressionResolver.class);

	        Constructor constructor;
	
	        constructor = clazz.getConstructor(new Class[] { String.class, String.class });
	        // The resolver receives the full original id, not just the class name, together with
	        // the apply level.
	        CpmExpressionResolver resolver = (CpmExpressionResolver) constructor.newInstance(new Object[] {
	        		anchorDateFieldId, applyLevel});
	        if(resolver != null)
	           buildError = false;
        } catch (Exception e) {
           // Swallow this exception.
        	logger.warn("The class is invalid.", "class name = " + params.get(CLASS), e);
        }
		return buildError;
    }
    
    /**
     * Returns true when an error should be built. The first dot-separated segment is dropped, and
     * a single remaining name is looked up directly on the given entity. A dotted remainder such
     * as child.date looks up child on the entity, then recurses on child's lookup entity with
     * child.date, so the next call drops child and checks date there.
     */
    private boolean checkAnchorDateIfValid(String entityName, String applyModule, String anchorDateFieldId) throws ValidationException{
    	 boolean buildError = true;
    	 FieldDefinition anchorDate = null;

	    try {
	        String property = StringUtils.substringAfter(anchorDateFieldId, ".");
	        if(!StringUtils.contains(property, "."))
	           anchorDate = EntityDefManager.getFieldDefinition(entityName, property);
	        else{
	          // nested property: resolve it against the child entity
	          String childLevel = StringUtils.substringBefore(property, ".");
	          FieldDefinition childField = EntityDefManager.getFieldDefinition(entityName, childLevel);
	          // If the child field is unknown, anchorDate stays null and the result is true.
	          if(childField != null)
	        	 return checkAnchorDateIfValid(childField.getEntityLookup(), applyModule, property);
	        }
	    } catch (DataException e) {
	    	// A lookup failure is not reported as a validation error; it is rethrown as a
	    	// ValidationException with a generic id.
	    	throw new ValidationException("000001", "Fail to get field definiton." + applyModule, e);
	    }

	    // Only date and timestamp field types pass; a field that exists but has any other type
	    // still yields true.
	    if(anchorDate!= null && (EntityDefModel.isDateFieldType(anchorDate.getFieldType()) || EntityDefModel.isTimestampFieldType(anchorDate.getFieldType())))
	       buildError = false;
	    return buildError;
    }

}
