// Stands in for MVVMHabit (me.goldze.mvvmhabit): a command bound to a view event, running either a
// BindingAction (no argument) or a BindingConsumer (one argument).
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    /** Runs the no-argument body, if the command has one. */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /** Runs the one-argument body with the value, if the command has one. */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
