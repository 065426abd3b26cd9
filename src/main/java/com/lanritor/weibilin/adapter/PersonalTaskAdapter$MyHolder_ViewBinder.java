/*
 * Butter Knife entry point for the personal task row holder: bind returns a new
 * PersonalTaskAdapter$MyHolder_ViewBinding for the holder and source.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalTaskAdapter$MyHolder_ViewBinder implements ViewBinder<PersonalTaskAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, PersonalTaskAdapter.MyHolder target, Object source) {
    return new PersonalTaskAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
