/*
 * Splits the target string on delim and stores the piece at position index in the Ant property
 * called name. Ant calls the setters from the task's attributes and then execute, which runs
 * checkAttribute before splitting; override decides whether an existing property is kept or
 * replaced.
 */
package jp.calledex.tools.ant.taskdefs;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class Split extends Task {

	protected String target = null;
	protected String delim = ",";
	protected String name = null;
	protected Integer index = null;
	protected Boolean override=false;
	
	public String getDelim() {
		return delim;
	}
	
	public void setDelim(String lDelim) {
		delim= lDelim;
	}
	
	public int getIndex(){
		return index;
	}
	
	public void setIndex(int lIndex){
		index=lIndex;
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
		// split reads delim as a regular expression, so each backslash is doubled here to match a
		// literal backslash; other regex characters keep their meaning.
		String delimEsc = delim.replaceAll("\\\\", "\\\\\\\\");
		String[] values = target.split(delimEsc);
		// setNewProperty leaves an already set property unchanged, so only override lets this task
		// replace one.
		if(override) {
			String value = getProject().getProperty(name);
			if(value == null){
				getProject().setNewProperty(name, values[index]);
			} else{
				getProject().setProperty(name, values[index]);
			}	
		} else {
			getProject().setNewProperty(name, values[index]);
		}
	}
	
	//属性のチェック
	protected void checkAttribute() {

		if (getProject() == null) {
			throw new IllegalStateException("project has not been set");
		}
		if (target == null || name == null || index == null) {
			throw new BuildException(
				"You must specify target, name, index",
				getLocation());
		}
	}

}
