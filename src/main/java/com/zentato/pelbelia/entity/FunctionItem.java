/*
 * Holds one function entry for a menu or grid: an id, resource ids for title, subtitle and
 * background, a visibility flag and a click command. The six-argument constructor passes null for
 * the long-press command to the seven-argument one, so that command stays absent unless given.
 */
package com.zentato.pelbelia.entity;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 功能项实体类
 */
public class FunctionItem {
    public int id;
    public int titleRes;
    public int subtitleRes;
    public int backgroundRes;
    public boolean visible;
    public BindingCommand onClickCommand;
    public BindingCommand onLongClickCommand; // 可选的长按命令

    public FunctionItem(int id, int titleRes, int subtitleRes, int backgroundRes, boolean visible, BindingCommand onClickCommand) {
        this(id, titleRes, subtitleRes, backgroundRes, visible, onClickCommand, null);
    }

    public FunctionItem(int id, int titleRes, int subtitleRes, int backgroundRes, boolean visible, BindingCommand onClickCommand, BindingCommand onLongClickCommand) {
        this.id = id;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.backgroundRes = backgroundRes;
        this.visible = visible;
        this.onClickCommand = onClickCommand;
        this.onLongClickCommand = onLongClickCommand;
    }
}
