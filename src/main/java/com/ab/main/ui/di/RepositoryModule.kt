/*
 * Dagger module that binds each repository interface to its implementation class, so anything
 * injecting an interface receives the matching Impl. The @Binds methods only declare the mapping,
 * and Dagger builds each implementation itself. Each implementation must therefore be
 * constructible by Dagger, as SharedPreferenceDataSourceImpl is through its @Inject constructor.
 */
package com.ab.main.ui.di

import com.ab.main.ui.data.repository.ICloudExportWechatRepository
import com.ab.main.ui.data.repository.ICustomerChatRepository
import com.ab.main.ui.data.repository.IGetAudiosRepository
import com.ab.main.ui.data.repository.ILoginRepository
import com.ab.main.ui.data.repository.IMainFragmentRepository
import com.ab.main.ui.data.repository.IMainPageRepository
import com.ab.main.ui.data.repository.IMineFragmentRepository
import com.ab.main.ui.data.repository.ISharedPreferenceDataSource
import com.ab.main.ui.data.repository.impl.CloudExportWechatRepositoryImpl
import com.ab.main.ui.data.repository.impl.CustomerChatRepositoryImpl
import com.ab.main.ui.data.repository.impl.GetAudiosRepositoryImpl
import com.ab.main.ui.data.repository.impl.LoginRepositoryImpl
import com.ab.main.ui.data.repository.impl.MainFragmentRepositoryImpl
import com.ab.main.ui.data.repository.impl.MainPageRepositoryImpl
import com.ab.main.ui.data.repository.impl.MineFragmentRepositoryImpl
import com.ab.main.ui.data.repository.impl.SharedPreferenceDataSourceImpl
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {

    @Binds
    abstract fun bindGetAudiosRepository(impl: GetAudiosRepositoryImpl): IGetAudiosRepository

    // MainPage
    @Binds
    abstract fun bindIMainPageRepository(impl: MainPageRepositoryImpl): IMainPageRepository

    // MainFragment
    @Binds
    abstract fun bindIMainFragmentRepository(impl: MainFragmentRepositoryImpl): IMainFragmentRepository

    @Binds
    abstract fun bindISharedPreferenceDataSource(impl: SharedPreferenceDataSourceImpl): ISharedPreferenceDataSource

    @Binds
    abstract fun bindIMineFragmentRepository(impl: MineFragmentRepositoryImpl): IMineFragmentRepository

    @Binds
    abstract fun bindLoginRepository(impl: LoginRepositoryImpl): ILoginRepository

    @Binds
    abstract fun bindICustomerChatRepository(impl: CustomerChatRepositoryImpl): ICustomerChatRepository

    @Binds
    abstract fun bindICloudExportWechatRepository(impl: CloudExportWechatRepositoryImpl): ICloudExportWechatRepository

}
