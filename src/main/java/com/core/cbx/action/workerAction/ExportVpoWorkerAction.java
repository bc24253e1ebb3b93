/*
 * Exports one form entity to an Excel .xls file in a working directory configured per user domain.
 * execute rejects null data, then initData resolves the config manager, the domain, the directory
 * and a timestamp, and generateVpo builds the file name from them and passes the entity to
 * FormEntityExporter. The getters return the path and file name only after execute has run; before
 * that those two are null and the working path is empty.
 */
package com.core.cbx.action.workerAction;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.exp.FormEntityExporter;
import com.core.cbx.security.AuthenticationUtil;

import java.io.File;

import org.apache.commons.lang.StringUtils;

public class ExportVpoWorkerAction implements WorkerAction {

	private final CNTLogger logger = LogFactory.getLogger(ExportVpoWorkerAction.class);

	/**
	 * The entity to export; its "vpoNo" value starts the file name.
	 */
	private final DynamicEntity formData;

	private String vpoFileFullPath;
	private String vpoFileName;

	private String sWorkingPath = "";

	private String sLeading = "";
	
	private SystemConfigManager mgr;
	
	private String userDomainId = "";
	
	public ExportVpoWorkerAction(DynamicEntity formData) {
		this.formData = formData;
	}
	
	public void execute() throws ActionException {
		if (this.formData == null) {
			throw new ActionException("010035", "Null form data");
		}
		
		initData();
		generateVpo();
	}
	
	private void initData() {
		mgr = SystemConfigManager.getInstance();
		// The domain must be read before initPath, which looks up the working path for that
		// domain.
		userDomainId = AuthenticationUtil.getUserCurrentDomainId();
		initPath();
		DateTime today = DateTime.now();
		// The current time in this pattern becomes the varying part of the file name, so exports
		// of the same entity at different times get different names.
		sLeading = today.format("YYYYMMDD-hhmmssfff");
	}
	
	private boolean initPath() {
		logger.debug("userDomainId = " + userDomainId);
		// A blank or missing setting falls back to the file separator, which is the root
		// directory, and the folder is created if it does not exist.
		sWorkingPath = StringUtils.defaultIfBlank(mgr.getConfigValue("quote.export.workingpath", userDomainId), File.separator);
		File vpoExcelFolder = new File(sWorkingPath);
		if (!vpoExcelFolder.exists()) {
			vpoExcelFolder.mkdirs();
		}
		logger.debug("sWorkingPath = " + sWorkingPath);
		return sWorkingPath.length() > 0;
	}
	
	private void generateVpo() throws ActionException {
		String vpoNo = (String) formData.get("vpoNo");
		// For a vpoNo of "V1" this gives "V1-" followed by the timestamp and ".xls".
		vpoFileName = vpoNo + "-" + sLeading + ".xls";
		// The directory and file name are joined by plain concatenation, with no separator added
		// between them.
		vpoFileFullPath = this.sWorkingPath + vpoFileName;
		File vpoExcel = new File(vpoFileFullPath);
		FormEntityExporter exporter = new FormEntityExporter();
		try {
			exporter.exportEntity(formData, vpoExcel,
					AuthenticationUtil.getUser().getCurrentLocale(), AuthenticationUtil.getUserCurrentDomainId());
		}
		catch (Exception e) {
			// Any failure during export, including the user and locale lookup, is rethrown as
			// ActionException "110070".
			throw new ActionException("110070", e);
		}
	}
	
	public String getWorkingPath() {
		return sWorkingPath;
	}

	public String getVpoFileFullPath() {
		return vpoFileFullPath;
	}
    
    public String getVpoFileName() {
        return vpoFileName;
    }
}
