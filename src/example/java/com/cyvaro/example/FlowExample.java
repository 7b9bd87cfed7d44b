/*
 * Sets up a flow named "countWords" with two blocks, wraps it in a configuration map under the
 * name "example", builds it and runs it over the command-line words. The blocks share one
 * ApplicationFlowContext: CountLettersBlock reads the "input" array and stores a total under
 * "letters", and ReportBlock turns both into "report". The main method calls initialize, execute
 * and then verify, and prints either the report or the failure that verify throws.
 */
package com.cyvaro.example;

import com.cyvaro.extension.ApplicationBlock;
import com.cyvaro.extension.ApplicationBlockAbstract;
import com.cyvaro.extension.ApplicationFlow;
import com.cyvaro.extension.ApplicationFlowAbstract;
import com.cyvaro.extension.ApplicationFlowContext;
import com.cyvaro.extension.ApplicationFlowFactory;
import com.cyvaro.extension.ApplicationFlowUtil;
import com.cyvaro.extension.ExtensionException;
import com.cyvaro.extension.InvocationException;
import com.mckesson.mhs.cmp.dto.shared.profile.UserProfileDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Does a caller's part: registers a flow of two blocks, builds it through ApplicationFlowFactory
 * and runs it over the words given on the command line.
 */
public class FlowExample {

	/**
	 * Adds nothing to the base class. The factory needs this public constructor taking the block
	 * list: the flow test shows that building a flow without one fails with "Could not create
	 * application flow".
	 */
	public static class WordFlow extends ApplicationFlowAbstract {
		public WordFlow(List<ApplicationBlock> applicationBlockList) {
			super(applicationBlockList);
		}
	}

	/** Counts the letters of the words under "input" into "letters"; a word without letters is an error. */
	public static class CountLettersBlock extends ApplicationBlockAbstract {
		@Override
		public void invoke(ApplicationFlowContext applicationFlowContext) throws InvocationException {
			// super.invoke has to run first. It rejects a null or empty context and sets
			// _errorsExist from the errors already recorded in the context.
			super.invoke(applicationFlowContext);
			int letters = 0;
			// The arguments arrive as a String array. Empty arguments give a total of 0 with no
			// error.
			for (String word : (String[]) applicationFlowContext.get("input")) {
				int wordLetters = 0;
				for (char c : word.toCharArray()) {
					if (Character.isLetter(c)) {
						wordLetters++;
					}
				}
				// A word such as "42" or "--" has no letters, so the block throws before "letters"
				// is stored.
				if (wordLetters == 0) {
					throw new InvocationException("The word '" + word + "' has no letters");
				}
				// For the arguments "ab1" and "c" the total is 2 + 1 = 3, because the digit is not
				// counted.
				letters += wordLetters;
			}
			// The int is boxed to an Integer, which ReportBlock then concatenates into its text.
			applicationFlowContext.put("letters", letters);
		}
	}

	/** Writes the report from what the earlier block left, unless an error was recorded. */
	public static class ReportBlock extends ApplicationBlockAbstract {
		@Override
		public void invoke(ApplicationFlowContext applicationFlowContext) throws InvocationException {
			super.invoke(applicationFlowContext);
			// If an earlier failure was recorded, "report" is left unset.
			if (!_errorsExist) {
				// For the arguments "ab1 c" this gives "2 words, 3 letters".
				applicationFlowContext.put("report", ((String[]) applicationFlowContext.get("input")).length
						+ " words, " + applicationFlowContext.get("letters") + " letters");
			}
		}
	}

	public static void main(String[] args) {
		ApplicationFlowUtil applicationFlowUtil = new ApplicationFlowUtil();
		// The flow class and its block list are registered under the same flow name. The factory
		// pairs them by that name.
		applicationFlowUtil.addApplicationFlow("countWords", WordFlow.class);
		ArrayList<Class<? extends ApplicationBlock>> blocks = new ArrayList<Class<? extends ApplicationBlock>>();
		// The order of adding sets the order of running. The report block must come after the
		// counter, because it reads "letters".
		blocks.add(CountLettersBlock.class);
		blocks.add(ReportBlock.class);
		applicationFlowUtil.setApplicationBlockList("countWords", blocks);
		Map<String, ApplicationFlowUtil> configurations = new HashMap<String, ApplicationFlowUtil>();
		// "example" is the configuration name later passed to build. The flow test shows that the
		// factory refuses a null or empty map.
		configurations.put("example", applicationFlowUtil);

		// Each build creates new block instances, as the flow test checks with assertNotSame.
		ApplicationFlow flow = new ApplicationFlowFactory(configurations).build("example", "countWords");
		// initialize refuses a context without a UserProfile, and here the constructor supplies
		// one.
		ApplicationFlowContext context = new ApplicationFlowContext(new UserProfileDTO());
		// "input" must be in the context before execute, because the first block reads it.
		context.put("input", args);
		flow.initialize(context);
		// execute does not throw a block's failure. The flow test shows that the failure is
		// recorded in the context under "exception_list" and that later blocks are skipped.
		flow.execute();
		try {
			// verify returns normally after a clean run. Otherwise it throws the recorded
			// ExtensionException.
			flow.verify();
			System.out.println(context.get("report"));
		} catch (ExtensionException e) {
			// The flow test shows that the message is the failing block's simple class name, and
			// the cause is what that block threw.
			System.out.println("Flow failed in " + e.getMessage() + ": " + e.getCause().getMessage());
		}
	}
}
