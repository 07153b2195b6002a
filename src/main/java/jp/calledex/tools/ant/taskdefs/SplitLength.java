/*
 * Counts the pieces the target string splits into on delim and stores that count, as a decimal
 * string, in the Ant property called name. execute validates the attributes, splits, then writes
 * the count, replacing an existing property only when override is set.
 */
package jp.calledex.tools.ant.taskdefs;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class SplitLength extends Task {

	protected String target = null;
	protected String delim = ",";
	protected String name = null;
	protected Boolean override=false;
	
	public String getDelim() {
		return delim;
	}
	
	public void setDelim(String lDelim) {
		delim= lDelim;
	}
	
	public String getName(){
		return name;
	}
	
	public void setName(String lName){
		name=lName;
	}
	
	public String getTarget(){
		return target;
	}
	
	public void setTarget(String lTarget){
		target=lTarget;
	}
	
	public Boolean isOverride() {
		return override;
	}

	public void setOverride(boolean lOverride) {
		override = lOverride;
	}

	public void execute() throws BuildException {
		checkAttribute();
		String delimEsc = delim.replaceAll("\\\\", "\\\\\\\\");
		String[] values = target.split(delimEsc);
		// String.split drops trailing empty pieces, so "a,b,," with delim "," gives 2, while an
		// empty target gives 1.
		String len = Integer.toString(values.length);
		if(override) {
			String value = getProject().getProperty(name);
			if(value == null){
				getProject().setNewProperty(name, len);
			} else{
				getProject().setProperty(name, len);
			}	
		} else {
			getProject().setNewProperty(name, len);
		}
	}
	
	//属性のチェック
	protected void checkAttribute() {

		if (getProject() == null) {
			throw new IllegalStateException("project has not been set");
		}
		if (target == null ||  name == null) {
			throw new BuildException(
				"You must specify target, name",
				getLocation());
		}
	}

}
