/*
 * Tests ApplicationFlowFactory and the flow and block base classes. factory() registers one
 * configuration named "configuration" holding one flow named "flow", and run() initializes and
 * executes a flow over a fresh context. The trace blocks append their class names to a shared
 * "trace" string, so one assertion shows which blocks ran, in what order, and whether they saw
 * earlier errors.
 */
package com.cyvaro.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mckesson.mhs.cmp.dto.shared.profile.UserProfileDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ApplicationFlowTest {

	public static class TestFlow extends ApplicationFlowAbstract {
		public TestFlow(List<ApplicationBlock> applicationBlockList) {
			super(applicationBlockList);
		}
	}

	/**
	 * It has no constructor taking a List, which build needs, so the factory cannot create it.
	 */
	public static class FlowWithoutListConstructor extends ApplicationFlowAbstract {
		public FlowWithoutListConstructor() {
			super(null);
		}
	}

	/** Appends its name to "trace" and records whether errors existed when it ran. */
	public static class TraceBlock extends ApplicationBlockAbstract {
		@Override
		public void invoke(ApplicationFlowContext applicationFlowContext) throws InvocationException {
			super.invoke(applicationFlowContext);
			// run() seeds "trace" with "". Without that, the null value would be concatenated as
			// "null", giving "nullFirstBlock ".
			applicationFlowContext.put("trace", applicationFlowContext.get("trace") + getClass().getSimpleName()
					+ (_errorsExist ? "(errors)" : "") + " ");
		}
	}

	public static class FirstBlock extends TraceBlock {
	}

	public static class SecondBlock extends TraceBlock {
	}

	public static class LastBlock extends TraceBlock {
	}

	public static class FailingBlock extends TraceBlock {
		@Override
		public void invoke(ApplicationFlowContext applicationFlowContext) throws InvocationException {
			super.invoke(applicationFlowContext);
			// The trace is written by super.invoke before the throw, so the failing block still
			// appears in "trace".
			throw new IllegalStateException("broken block");
		}
	}

	/**
	 * Needed because the varargs parameter has a generic element type.
	 */
	@SafeVarargs
	private static ApplicationFlowFactory factory(Class<? extends ApplicationFlow> flowClass,
			Class<? extends ApplicationBlock>... blocks) {
		ApplicationFlowUtil applicationFlowUtil = new ApplicationFlowUtil();
		applicationFlowUtil.addApplicationFlow("flow", flowClass);
		// The given block classes keep their order, so factory(TestFlow.class, A, B) runs A before
		// B.
		applicationFlowUtil.setApplicationBlockList("flow", new ArrayList<Class<? extends ApplicationBlock>>(Arrays.asList(blocks)));
		ExtensibilityConfigDTO config = new ExtensibilityConfigDTO();
		// readsTheSettingsRegisteredForAConfiguration reads this client code back.
		config.setClientCode("client-7");
		applicationFlowUtil.setExtensibilityConfig(config);
		Map<String, ApplicationFlowUtil> configurations = new HashMap<String, ApplicationFlowUtil>();
		configurations.put("configuration", applicationFlowUtil);
		return new ApplicationFlowFactory(configurations);
	}

	private static ApplicationFlowContext run(ApplicationFlow flow) {
		ApplicationFlowContext context = new ApplicationFlowContext(new UserProfileDTO());
		// Every TraceBlock depends on this empty seed.
		context.put("trace", "");
		flow.initialize(context);
		flow.execute();
		return context;
	}

	@Test
	public void buildsTheConfiguredFlowWithNewBlocksInOrder() {
		ApplicationFlowFactory factory = factory(TestFlow.class, FirstBlock.class, SecondBlock.class);
		ApplicationFlow flow = factory.build("configuration", "flow");

		assertTrue(flow instanceof TestFlow);
		List<ApplicationBlock> blocks = flow.getApplicationBlockList();
		assertEquals(2, blocks.size());
		assertTrue(blocks.get(0) instanceof FirstBlock);
		assertTrue(blocks.get(1) instanceof SecondBlock);
		// A second build returns a different first block, so block instances are not shared
		// between flows.
		assertNotSame(blocks.get(0), factory.build("configuration", "flow").getApplicationBlockList().get(0));
	}

	@Test
	public void readsTheSettingsRegisteredForAConfiguration() {
		assertEquals("client-7", factory(TestFlow.class).getExtensibilityConfiguration("configuration").getClientCode());
	}

	@Test
	public void refusesNoConfigurationsAndFlowsWithoutListConstructor() {
		// Both null and an empty map are refused in the factory constructor, with the same message
		// prefix.
		for (Map<String, ApplicationFlowUtil> configurations : Arrays.asList(null,
				Collections.<String, ApplicationFlowUtil>emptyMap())) {
			try {
				new ApplicationFlowFactory(configurations);
				fail("no configurations accepted");
			} catch (ExtensionException expected) {
				assertTrue(expected.getMessage().startsWith("Application Flow List cannot be null or empty"));
			}
		}
		try {
			// A missing List constructor is found only at build time, not when the factory is
			// created.
			factory(FlowWithoutListConstructor.class, FirstBlock.class).build("configuration", "flow");
			fail("flow without (List) constructor built");
		} catch (ExtensionException expected) {
			assertTrue(expected.getMessage().startsWith("Could not create application flow "));
		}
	}

	@Test
	public void runsBlocksInOrderOverOneContextAndVerifiesCleanRun() {
		ApplicationFlow flow = factory(TestFlow.class, FirstBlock.class, SecondBlock.class, LastBlock.class)
				.build("configuration", "flow");
		ApplicationFlowContext context = run(flow);

		// The flow keeps the very context passed to initialize.
		assertSame(context, flow.getApplicationFlowContext());
		assertEquals("FirstBlock SecondBlock LastBlock ", context.get("trace"));
		// Passes because no exception was recorded.
		flow.verify();
	}

	@Test
	public void recordsAFailingBlockStopsTheFlowAndVerifyThrowsIt() {
		ApplicationFlow flow = factory(TestFlow.class, FailingBlock.class, SecondBlock.class, LastBlock.class)
				.build("configuration", "flow");
		ApplicationFlowContext context = run(flow);

		// SecondBlock and LastBlock never ran, so a failing block ends the run.
		assertEquals("FailingBlock ", context.get("trace"));
		@SuppressWarnings("unchecked")
		List<ExtensionException> exceptionList = (List<ExtensionException>) context.get("exception_list");
		assertEquals(1, exceptionList.size());
		try {
			flow.verify();
			fail("verify passed a failed run");
		} catch (ExtensionException expected) {
			// verify throws the recorded object itself. Its message is the block's simple name,
			// its source is the block class, and its cause is the original IllegalStateException.
			assertSame(exceptionList.get(0), expected);
			assertEquals("FailingBlock", expected.getMessage());
			assertEquals(FailingBlock.class, expected.getSource());
			assertTrue(expected.getCause() instanceof IllegalStateException);
		}
	}

	@Test
	public void initializeRefusesNullContextAndContextWithoutUserProfile() {
		ApplicationFlow flow = factory(TestFlow.class, FirstBlock.class).build("configuration", "flow");
		try {
			flow.initialize(null);
			fail("null context accepted");
		} catch (ApplicationFlowException expected) {
			assertEquals("ApplicationFlowContext cannot be null", expected.getMessage());
		}
		ApplicationFlowContext context = new ApplicationFlowContext(new UserProfileDTO());
		// A String under "user_profile_dto" is enough to make initialize refuse the context, so
		// that key is where initialize looks for the UserProfile.
		context.put("user_profile_dto", "not a profile");
		try {
			flow.initialize(context);
			fail("context without UserProfile accepted");
		} catch (ApplicationFlowException expected) {
			assertEquals("Expected type [UserProfile] was not found", expected.getMessage());
		}
	}

	@Test
	public void blockRefusesNullAndEmptyContextAndReadsErrors() {
		ApplicationBlock block = new FirstBlock();
		try {
			block.invoke(null);
			fail("null context accepted");
		} catch (InvocationException expected) {
			assertEquals("Application Flow Context cannot be null", expected.getMessage());
		}
		ApplicationFlowContext context = new ApplicationFlowContext(new UserProfileDTO());
		// Clearing removes even the profile the constructor stored, which gives the empty case.
		context.clear();
		try {
			block.invoke(context);
			fail("empty context accepted");
		} catch (InvocationException expected) {
			assertEquals("Application Flow Context cannot be empty", expected.getMessage());
		}

		FirstBlock reader = new FirstBlock();
		context = new ApplicationFlowContext(new UserProfileDTO());
		context.put("trace", "");
		reader.invoke(context);
		// _errorsExist is read straight from the field after invoke.
		assertFalse(reader._errorsExist);
		context.addExceptionToContext("Earlier", new RuntimeException(), Object.class);
		reader.invoke(context);
		// The same block instance re-reads the errors on each invoke, so its flag follows the
		// context and not its own past calls.
		assertTrue(reader._errorsExist);
	}
}
