package unnamed;

public final class ResultMapper implements ResultFunction, TaskContinuation {
	/** Maps a task's result to the value handed on. */
	public interface Mapping {
		Object onResult(Object input);
	}

	public final TransformationOutput owner;
	public final int kind;

	public ResultMapper(TransformationOutput transformationRequestOutput) {
		owner = transformationRequestOutput;
		kind = 0;
	}

	public ResultMapper(int kind) {
		owner = null;
		this.kind = kind;
	}

	/** Kind 27: a message handed to the bound service counts as delivered, result -1. */
	@Override
	public final Object onTaskComplete(TaskState task) {
		return -1;
	}

	@Override
	public final Object apply(Object i) {
		// Only a cast; any other input throws ClassCastException.
		OutputResult result = (OutputResult) i;
		return result;
	}
}
