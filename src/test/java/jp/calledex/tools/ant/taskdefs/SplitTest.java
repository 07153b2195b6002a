/*
 * Runs targets of a build.xml found on the test classpath against a fresh Ant project for each
 * test, then checks the properties those targets leave or the BuildException message they raise.
 */
package jp.calledex.tools.ant.taskdefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.Before;
import org.junit.Test;

public class SplitTest {

	protected Project project;

	@Before
	public void setUp() throws Exception {
		project = new Project();
		// init loads Ant's default task and type definitions, which must exist before the build
		// file is parsed.
		project.init();
		ProjectHelper.configureProject(project, new File(getClass().getResource("/build.xml").toURI()));
	}

	@Test
	public void splitSetsFieldAtIndex() {
		project.executeTarget("split");
		assertEquals("y", project.getProperty("p"));
	}

	@Test
	public void splitLengthSkipsTrailingEmptyFields() {
		project.executeTarget("splitlength");
		assertEquals("4", project.getProperty("n"));
	}

	@Test
	public void backslashDelimIsLiteral() {
		project.executeTarget("backslash");
		assertEquals("c", project.getProperty("p"));
		assertEquals("3", project.getProperty("n"));
	}

	@Test
	public void onlyOverrideReplacesSetProperty() {
		project.executeTarget("override");
		// The test expects p and n to keep their earlier values while op and on receive the new
		// results.
		assertEquals("old", project.getProperty("p"));
		assertEquals("old", project.getProperty("n"));
		assertEquals("x", project.getProperty("op"));
		assertEquals("2", project.getProperty("on"));
	}

	@Test
	public void missingAttributesFail() {
		assertFails("noindex", "You must specify target, name, index");
		assertFails("noname", "You must specify target, name");
	}

	protected void assertFails(String target, String message) {
		try {
			project.executeTarget(target);
			// Reached only if the target ran without throwing, so a successful run fails with the
			// target name as message.
			fail(target);
		} catch (BuildException e) {
			assertEquals(message, e.getMessage());
		}
	}

}
