/*
 * ButterKnife's entry point for MsgFragment: bind passes the finder, fragment and source to a new
 * MsgFragment_ViewBinding, whose unbind later releases them.
 */
package com.lanritor.weibilin.ui.personcenter.msgcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

   public final class MsgFragment_ViewBinder implements ViewBinder<MsgFragment> {
      @Override
      public Unbinder bind(Finder finder, MsgFragment target, Object source) {
         return new MsgFragment_ViewBinding<>(target, finder, source);
      }
   }
